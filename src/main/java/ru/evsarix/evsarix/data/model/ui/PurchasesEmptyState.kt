/*
 * Empty-purchases placeholder with description, shopping button and image; unlike the cart, it
 * sets no title.
 */
package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

object PurchasesEmptyState : EmptyListItem(
    textResId = R.string.purchases_empty_description,
    buttonTextResId = R.string.common_button_to_shopping,
    imageResId = R.drawable.ic_empty_purchases,
)
