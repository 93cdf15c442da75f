package app.core

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import ru.evsarix.evsarix.R

/**
 * The answer to a code activated from the scanner; it gets the [PromoCodeActivationResult] in its
 * arguments and hands it back to its [Listener] (the parent fragment or the activity) when closed.
 */
abstract class PromoCodeActivationDialog(@LayoutRes layoutId: Int) : BaseAlertDialogFragment(layoutId) {

    protected val activation: PromoCodeActivationResult by lazy {
        requireArguments().getParcelable<PromoCodeActivationResult>("arg:promo_code_activation")!!
    }

    init {
        isCancelable = false
    }

    override fun AlertDialog.Builder.configureBuilder() {
        setPositiveButton(R.string.common_continue_title) { _, _ ->
            ((parentFragment as? Listener) ?: (activity as? Listener))?.onActivationResult(activation)
        }
    }

    protected fun setText(id: Int, text: CharSequence?) {
        requireDialog().findViewById<TextView>(id)?.text = text
    }

    open class SuccessDialog : PromoCodeActivationDialog(R.layout.dialog_promo_code_activation_success) {
        override fun setupContent() {
            val success = activation as PromoCodeActivationResult.Success
            setText(R.id.textViewTitle, success.successContent ?: success.promotionLabel)
            setText(R.id.textViewPromoCodeValue, getString(R.string.promo_code_activation_success_text, success.code, success.value.toString()))
        }
    }

    /** A success that brought a bonus besides the code's value. */
    class BonusDialog : SuccessDialog() {
        override fun setupContent() {
            super.setupContent()
            setText(R.id.textViewGoldBonusValue, (activation as PromoCodeActivationResult.Success).bonus?.formatAmount())
        }
    }

    class FailureDialog : PromoCodeActivationDialog(R.layout.dialog_code_activation_failure) {
        override fun setupContent() {
            val refused = (activation as? PromoCodeActivationResult.Failure)?.error != null
            setText(R.id.text_view_message, getString(if (refused) R.string.promo_code_invalid_code_text else R.string.error_loading_data))
        }
    }

    interface Listener {
        fun onActivationResult(promoCodeActivation: PromoCodeActivationResult)
    }
}
