/*
 * Runs the promo code entry screen. It focuses an all-caps input and asks for the keyboard,
 * rejects an empty code, and passes any other code to a PromoCodeViewModel. Loading is forwarded
 * to the host listener, and each result opens one of three PromoCodeDialogFragment variants. The
 * Listener callback onPromoCodeActivated clears the field after a Success.
 */
package ru.evsarix.evsarix.ui.profile.promo_code

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import app.core.BaseScreenFragment
import app.core.BaseScreenFragment.Configuration
import app.core.ClickableSpanConfig
import app.core.PromoCodeActivationResult
import app.core.PromoCodeDialogFragment
import app.core.PromoCodeViewModel
import app.core.SafeClickListener
import app.core.ScreenEvent
import app.core.SupportLinkClickListener
import app.core.getAppCompatActivity
import app.core.getInputMethodManager
import app.core.hideKeyboardFromActivity
import app.core.setAnnotatedText
import app.core.setErrorResource
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentPromoCodeBinding

/**
 * Promo code screen
 */
class PromoCodeFragment : BaseScreenFragment<PromoCodeViewModel>(), PromoCodeDialogFragment.Listener {

    override val viewModel: PromoCodeViewModel by viewModel()
    val binding by viewBinding<FragmentPromoCodeBinding>(CreateMethod.BIND)

    /**
     * Any Success clears the field, including one that carries an error and was therefore shown
     * the Error dialog.
     */
    override fun onPromoCodeActivated(promoCodeActivation: PromoCodeActivationResult) {
        if (promoCodeActivation is PromoCodeActivationResult.Success)
            with(binding) { editTextPromoCode.text?.clear() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking in onCreate rather than in view setup fires the event once per fragment
        // instance, not each time only its view is recreated.
        screenTracker.track(ScreenEvent.PromoCodeOpened)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().hideKeyboardFromActivity()
    }

    override fun onBindViews() {

        // No progress view is drawn here; the flag goes to the listener, and nothing happens when
        // that is null.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            listener?.onLoaderVisibilityChanged(loading)
        }

        viewModel.result.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showActivationResult(it) }
        }
    }

    private fun showActivationResult(activationResult: PromoCodeActivationResult) {
        // Branch order matters: a Success with a non-null error must be caught first, or the plain
        // Success branch would take it. Any non-Success result gets Fallback.
        val dialog = when {
            activationResult is PromoCodeActivationResult.Success && activationResult.error != null ->
                PromoCodeDialogFragment.Error()
            activationResult is PromoCodeActivationResult.Success -> PromoCodeDialogFragment.Success()
            else -> PromoCodeDialogFragment.Fallback()
        }
        // bundleOf accepts only types a Bundle can hold, so PromoCodeActivationResult must be one
        // of them or this call throws.
        dialog.arguments = bundleOf("arg:promo_code_activation" to activationResult)
        dialog.show(childFragmentManager, "PromoCodeDialogFragment")
    }

    override fun onPrepareViews() {
        getAppCompatActivity()?.supportActionBar?.setTitle(getString(R.string.promo_code_toolbar_title))

        with(binding.editTextPromoCode) {
            requestFocus()
            // Appending keeps any filters already set on the field, and AllCaps turns typed "abc"
            // into "ABC".
            filters = filters + InputFilter.AllCaps()
            // The keyboard is requested for this field after it has taken focus; SHOW_IMPLICIT
            // marks this as an implicit request.
            activity?.getInputMethodManager()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.textViewSupport.setAnnotatedText(
            id = R.string.promo_code_invalid_code_text,
            hashMapOf(0 to ClickableSpanConfig(false, SupportLinkClickListener(this)))
        )

        binding.buttonActivate.setOnClickListener(
            SafeClickListener(500L, ActivateClickListener(this))
        )
    }

    override fun createConfiguration(): Configuration = Configuration(
        screenName = "promo_code",
        layoutId = R.layout.fragment_promo_code,
        showToolbar = true
    )

    private class ActivateClickListener(private val fragment: PromoCodeFragment) : (View) -> Unit {
        override fun invoke(view: View) = with(fragment.binding) {
            val promoCode = editTextPromoCode.text.toString()
            // length < 1 rejects only the empty string; a single space passes and is sent.
            val promoCodeError = if (promoCode.length < 1) R.string.promo_code_error_length else null
            inputLayoutPromoCode.setErrorResource(promoCodeError)

            // The view model is called only when no error was set, so an empty code never reaches
            // it.
            if (promoCodeError == null) fragment.viewModel.activate(fragment.binding.editTextPromoCode.text.toString())
        }
    }
}
