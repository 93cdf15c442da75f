/*
 * Alert dialog that shows an added cart line item with its title, price, image and a quantity
 * picker. The host is found on attach as the parent fragment or the activity, and it receives the
 * button clicks, quantity changes and the dismiss result through LineItemDialogListener.
 */
package app.core

import kotlin.lazy
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.product.AddToCartLineItemUiModel
import ru.evsarix.evsarix.databinding.DialogLineItemBinding

class LineItemDialogFragment : BaseAlertDialogFragment(R.layout.dialog_line_item) {

    companion object { }

    val binding: DialogLineItemBinding by dialogViewBinding(R.id.container)

    private val lineItem: AddToCartLineItemUiModel by lazy {
        // The "arg:line_item" argument is required, and a missing one throws on first access.
        arguments?.getParcelable<AddToCartLineItemUiModel>("arg:line_item")!!
    }

    private val initialQuantity: Int by lazy {
        // Defaults to 0 when there are no arguments or the key is missing.
        arguments?.getInt("arg:arg_initial_quantity", 0) ?: 0
    }

    private var listener: LineItemDialogListener? = null

    override fun setupContent() {
        // Gift items get their own title and hide the price, as set just below.
        val title = if (lineItem.isGift) {
            getString(R.string.product_gift_is_taken_dialog_title)
        } else {
            getString(R.string.product_dialog_title)
        }
        // Limited items are capped by both limits, so 5 limited and 3 in stock allow at most 3.
        val maxQuantity = if (lineItem.isLimitedItem()) {
            lineItem.limitedItemsAvailableQuantity.coerceAtMost(lineItem.quantityInStock)
        } else {
            lineItem.quantityInStock
        }
        binding.textViewTitle.text = title
        binding.textViewPrice.setVisibilityWithDefaults(!lineItem.isGift)
        binding.textViewProductName.text = lineItem.itemName
        binding.imageViewProduct.loadImage(lineItem.image?.imageUrl)
        binding.textViewPrice.text = PriceSpanFactory.create(
            lineItem.price,
            lineItem.discountThreshold,
            requireContext()
        )
        binding.quantityPicker.apply {
            // Every picker change is forwarded to the host right away, not only on confirm.
            setOnValueChangeListener {
                listener?.onQuantitySelected(it)
            }
            maxValue = maxQuantity
            value = lineItem.quantity
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the activity, and if neither implements the
        // listener all callbacks become no-ops.
        listener = (parentFragment ?: activity) as? LineItemDialogListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The offset uses the line item's stored quantity, so quantity 3 with an initial quantity
        // of 1 gives 3 - 1 + 1 = 3.
        val offset = lineItem.quantity - initialQuantity + 1
        listener?.onLineItemDismissed(lineItem, offset)
    }

    override fun AlertDialog.Builder.configureBuilder() {
        setView(view)
        // The positive button continues and the negative button opens the cart, and both delegate
        // to the host.
        setPositiveButton(R.string.common_continue_title) { _, _ -> onContinueClicked() }
        setNegativeButton(R.string.product_dialog_go_to_cart) { _, _ -> onOpenCartClicked() }
    }

    private fun onOpenCartClicked() {
        listener?.onGoToCart()
    }

    private fun onContinueClicked() {
        listener?.onContinue()
    }

    interface LineItemDialogListener {
        fun onGoToCart()
        fun onContinue()
        fun onLineItemDismissed(lineItem: AddToCartLineItemUiModel, offset: Int)
        fun onQuantitySelected(quantity: Int)
    }
}
