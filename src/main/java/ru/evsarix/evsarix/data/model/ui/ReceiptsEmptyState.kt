/*
 * Empty-receipts placeholder with description, shopping button and image; like orders, it sets no
 * title.
 */
package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

object ReceiptsEmptyState : EmptyListItem(
    textResId = R.string.receipt_empty_description,
    buttonTextResId = R.string.common_button_to_shopping,
    imageResId = R.drawable.ic_empty_receipts,
)
