/*
 * Fixed empty-cart placeholder with title, description, shopping button text and image, all from
 * resources.
 */
package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

object CartEmptyState : EmptyListItem(
    titleResId = R.string.cart_empty_title,
    textResId = R.string.cart_empty_description,
    buttonTextResId = R.string.common_button_to_shopping,
    imageResId = R.drawable.ic_empty_cart,
)
