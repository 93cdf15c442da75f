package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

/**
 * Receipts empty state, likewise without a title.
 */
object ReceiptsEmptyState : EmptyListItem(
    description = R.string.receipt_empty_description,
    buttonText = R.string.common_button_to_shopping,
    iconRes = R.drawable.ic_empty_receipts,
)
