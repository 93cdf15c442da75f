package ru.evsarix.evsarix.ui.profile.promo_code

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import app.core.ActivityHelper
import app.core.BaseScreenFragment
import app.core.BaseScreenFragment.Configuration
import app.core.PromoCodeActivation
import app.core.PromoCodeDialog
import app.core.PromoCodeViewModel
import app.core.SafeClickListener
import app.core.ScreenEvents
import app.core.SpannableLink
import app.core.SupportClickAction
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
class PromoCodeFragment : BaseScreenFragment<PromoCodeViewModel>(), PromoCodeDialog.Listener {

    override val viewModel: PromoCodeViewModel by viewModel()
    val binding by viewBinding<FragmentPromoCodeBinding>(CreateMethod.BIND)
    /**
     * Null when the fragment is not attached at first access; the lazy value keeps that null
     * afterwards.
     */
    private val activityHelper by lazy { activity?.let { ActivityHelper(it) } }

    /**
     * Called back by PromoCodeDialog; the field is cleared only on success so a failed code can be
     * corrected.
     */
    override fun onPromoCodeActivated(promoCodeActivation: PromoCodeActivation) {
        if (promoCodeActivation is PromoCodeActivation.Success)
            with(binding) { editTextPromoCode.text?.clear() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTracker += ScreenEvents.PROMO_CODE_SCREEN
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard was opened in onPrepareViews, so it is hidden when the screen is destroyed.
        requireActivity().hideKeyboardFromActivity()
    }

    override fun onBindViews() {

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            screenHost?.showLoading(loading)
        }

        viewModel.result.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showActivationResult(it) }
        }
    }

    private fun showActivationResult(activationResult: PromoCodeActivation) {
        // A success with non-null details gets the detailed dialog; this branch must come before
        // the plain success check, which would otherwise match first.
        val dialog = when {
            activationResult is PromoCodeActivation.Success && activationResult.details != null ->
                PromoCodeDialog.SuccessDetails()
            activationResult is PromoCodeActivation.Success -> PromoCodeDialog.Success()
            else -> PromoCodeDialog.Failure()
        }
        // The dialog reads its activation from this argument key, so the key must match what
        // PromoCodeDialog expects.
        dialog.arguments = bundleOf("arg:promo_code_activation" to activationResult)
        dialog.show(childFragmentManager, "PromoCodeDialogFragment")
    }

    override fun onPrepareViews() {
        getAppCompatActivity()?.supportActionBar?.setTitle(getString(R.string.promo_code_toolbar_title))

        with(binding.editTextPromoCode) {
            requestFocus()
            // Appending to the existing filters keeps any length or other filter set in the
            // layout; AllCaps upper-cases typed characters, so the code is sent upper-cased.
            filters = filters + InputFilter.AllCaps()
            activity?.getInputMethodManager()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.textViewSupport.setAnnotatedText(
            resId = R.string.promo_code_invalid_code_text,
            hashMapOf(0 to SpannableLink(false, SupportClickAction(this)))
        )

        binding.buttonActivate.setOnClickListener(
            SafeClickListener(500L, ActivateClickListener(this))
        )
    }

    override fun createConfiguration(): Configuration = Configuration(
        screenName = "promo_code",
        layoutRes = R.layout.fragment_promo_code,
        autoLogTrack = true
    )

    private class ActivateClickListener(private val fragment: PromoCodeFragment) : (View) -> Unit {
        override fun invoke(view: View) = with(fragment.binding) {
            val promoCode = editTextPromoCode.text.toString()
            // Only an empty field is rejected locally; any non-empty code goes to the view model,
            // and the error is cleared by passing null.
            val promoCodeError = if (promoCode.length < 1) R.string.promo_code_error_length else null
            inputLayoutPromoCode.setErrorResource(promoCodeError)

            // The text is read again here instead of reusing promoCode; both reads come from the
            // same field within one click.
            if (promoCodeError == null) fragment.viewModel.activate(fragment.binding.editTextPromoCode.text.toString())
        }
    }
}
