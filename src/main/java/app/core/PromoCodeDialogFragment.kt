/*
 * Base dialog for the answer to a promo-code activation, with three subclasses. Each subclass
 * picks a layout and fills it in `setupContent`. The activation result is read lazily from the
 * arguments. The continue button calls `onClosed`, which reports to a parent fragment implementing
 * `Listener`, or else to the activity. `Success` and `Error` both cast the result to
 * `PromoCodeActivationResult.Success`; `Fallback` accepts any result.
 */
package app.core

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.DialogPromoCodeActivationSuccessBinding

/**
 * The answer to a promo-code activation; it gets the [PromoCodeActivationResult] in its arguments
 * and hands it back to its [Listener] (the parent fragment or the activity) when closed.
 */
abstract class PromoCodeDialogFragment(@LayoutRes layoutId: Int) : BaseAlertDialogFragment(layoutId) {

    /**
     * Read on first use, once the arguments are attached. The `!!` throws if the key is missing.
     */
    protected val activation: PromoCodeActivationResult by lazy {
        requireArguments().getParcelable<PromoCodeActivationResult>("arg:promo_code_activation")!!
    }

    override fun AlertDialog.Builder.configureBuilder() {
        // The continue button is what calls `onClosed` here.
        setPositiveButton(R.string.common_continue_title) { _, _ -> onClosed() }
    }

    /** Hands the result back when the dialog is closed. */
    protected open fun onClosed() {
        ((parentFragment as? Listener) ?: (activity as? Listener))?.onPromoCodeActivated(activation)
    }

    protected fun setText(id: Int, text: CharSequence?) {
        // A view missing from the dialog makes `findViewById` return null, and the text is then
        // skipped without error.
        requireDialog().findViewById<TextView>(id)?.text = text
    }

    /**
     * The accepted code's title and value; the new balance when it is known, the gold line only for
     * a gold user (with the bonus when there is one).
     */
    protected fun showSuccess() = with(DialogPromoCodeActivationSuccessBinding.bind(requireDialog().findViewById(R.id.rootLayout)!!)) {
        // Throws `ClassCastException` if the arguments hold any other result type.
        val success = activation as PromoCodeActivationResult.Success
        (success.successContent ?: success.promotionLabel)?.let { setText(R.id.textViewTitle, it) }
        textViewPromoCodeValue.text = getString(R.string.promo_code_activation_success_text, success.code, success.value.toString())
        // A null balance leaves the text null; the next line then hides the balance row.
        textViewAccountBalance.text = success.balance?.let { "${formatAmount(it, false)} ${currencySymbols[Currency.RUB]}" }
        // The balance text and the label `textView1` share one visibility, driven by whether the
        // balance is known.
        listOf(textViewAccountBalance, root.findViewById<View>(R.id.textView1)!!).forEach { it.setVisibilityWithDefaults(success.balance != null) }
        // A null bonus leaves the bonus text null.
        textViewGoldBonusValue.text = success.bonus?.formatAmount()
        // The gold group follows `goldStatus` alone, whether or not a bonus was given.
        groupGoldBonus.setVisibilityWithDefaults(success.goldStatus)
    }

    /** A refused code (one activated before says so), or a failed call. */
    protected fun showFailure() {
        // A result that is not a `Failure` gives null, which shows the generic loading-error text.
        // For example, "already_activated" picks the already-activated text, and any other string
        // picks the invalid-code text.
        val error = (activation as? PromoCodeActivationResult.Failure)?.error
        setText(R.id.text_view_message, getString(when (error) {
            null -> R.string.error_loading_data
            "already_activated" -> R.string.promo_code_already_activated_text
            else -> R.string.promo_code_invalid_code_text
        }))
    }

    class Success : PromoCodeDialogFragment(R.layout.dialog_promo_code_activation_success) {
        override fun setupContent() = showSuccess()
    }

    /** An accepted code that came with a message of the server. */
    class Error : PromoCodeDialogFragment(R.layout.dialog_code_activation_failure) {
        override fun setupContent() {
            // Casts to `Success` and shows that result's `error` text, which may be null.
            setText(R.id.text_view_message, (activation as PromoCodeActivationResult.Success).error)
        }
    }

    /** A refused code, or a failed call. */
    class Fallback : PromoCodeDialogFragment(R.layout.dialog_code_activation_failure) {
        override fun setupContent() = showFailure()
    }

    /**
     * Implemented by whichever parent fragment or activity should learn the result once the dialog
     * closes.
     */
    interface Listener {
        fun onPromoCodeActivated(promoCodeActivation: PromoCodeActivationResult)
    }
}
