/*
 * Empty-orders placeholder with description, shopping button and image, but no title resource.
 */
package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

object OrdersEmptyState : EmptyListItem(
    textResId = R.string.orders_empty_description,
    buttonTextResId = R.string.common_button_to_shopping,
    imageResId = R.drawable.ic_empty_orders,
)
