package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

/**
 * Cart empty state with its own title, description, shopping button and icon.
 */
object CartEmptyState : EmptyListItem(
    titleRes = R.string.cart_empty_title,
    description = R.string.cart_empty_description,
    buttonText = R.string.common_button_to_shopping,
    iconRes = R.drawable.ic_empty_cart,
)
