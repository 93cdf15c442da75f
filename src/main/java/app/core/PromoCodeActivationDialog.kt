package app.core

import androidx.annotation.LayoutRes
import ru.evsarix.evsarix.R

/**
 * The answer to a code activated from the scanner: a [PromoCodeDialogFragment] that can't be
 * cancelled and hands the result back to its own [Listener] (the parent fragment or the activity).
 */
abstract class PromoCodeActivationDialog(@LayoutRes layoutId: Int) : PromoCodeDialogFragment(layoutId) {

    init {
        // Since the dialog can't be cancelled, it closes only through its continue button, which
        // always reports the result.
        isCancelable = false
    }

    /**
     * Reports through this class's Listener.onActivationResult, not through
     * PromoCodeDialogFragment.Listener; the parent fragment is asked before the activity, and if
     * neither implements it the result is dropped.
     */
    override fun onClosed() {
        ((parentFragment as? Listener) ?: (activity as? Listener))?.onActivationResult(activation)
    }

    open class SuccessDialog : PromoCodeActivationDialog(R.layout.dialog_promo_code_activation_success) {
        override fun setupContent() = showSuccess()
    }

    /** A success that brought a bonus besides the code's value (the success dialog shows its bonus line). */
    class BonusDialog : SuccessDialog()

    /**
     * A refused code or a failed call, shown by showFailure.
     */
    class FailureDialog : PromoCodeActivationDialog(R.layout.dialog_code_activation_failure) {
        override fun setupContent() = showFailure()
    }

    interface Listener {
        fun onActivationResult(promoCodeActivation: PromoCodeActivationResult)
    }
}
