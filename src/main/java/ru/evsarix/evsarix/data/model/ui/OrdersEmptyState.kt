package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

/**
 * Orders empty state with no title, only a description, button and icon.
 */
object OrdersEmptyState : EmptyListItem(
    description = R.string.orders_empty_description,
    buttonText = R.string.common_button_to_shopping,
    iconRes = R.drawable.ic_empty_orders,
)
