package app.core

import java.text.SimpleDateFormat
import java.util.Locale
import ru.evsarix.evsarix.data.model.ui.receipts.ReceiptStatus
import ru.evsarix.evsarix.data.model.ui.receipts.ReceiptUiModel
import ru.evsarix.evsarix.databinding.ItemReceiptBinding

/**
 * A receipt of the history: date, number, status and the bonus it brought (none before it is
 * valued); the rejection reason shows only for a rejected receipt.
 */
object ReceiptViewBinder : (BindingViewHolder<ReceiptUiModel, ItemReceiptBinding>) -> Unit {
    override fun invoke(holder: BindingViewHolder<ReceiptUiModel, ItemReceiptBinding>) = with(holder) {
        bind {
            val status = item.status
            // The date is shown as two-digit day, two-digit month and four-digit year, separated
            // by dots.
            binding.textViewDate.text = SimpleDateFormat("dd.MM.yyyy", Locale("ru")).format(item.createdAt)
            binding.textViewNumber.text = "№ ${item.receiptNumber}"
            binding.textViewStatus.setText(status.getStringResource())
            // A receipt without a value gets null text and a hidden field, so a reused row keeps
            // no old amount.
            binding.textViewValue.text = item.value?.formatAmount()
            binding.textViewValue.setVisibilityWithDefaults(item.value != null)
            binding.groupInfo.setVisibilityWithDefaults(status is ReceiptStatus.Rejected)
            // For a receipt that isn't rejected the reason is set to null, so no earlier receipt's
            // reason stays in the row.
            binding.textViewInfo.text = (status as? ReceiptStatus.Rejected)?.reason
        }
    }
}
