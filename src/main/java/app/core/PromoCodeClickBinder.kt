package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignPromoCodeEnter
import ru.evsarix.evsarix.databinding.ItemPromoCodeInputBinding

/**
 * The promo-code field of the campaign list: the button hands the typed code to [onActivate]; a
 * blank field gets an error instead.
 */
class PromoCodeClickBinder(
    private val onActivate: (String) -> Unit
) : (BindingViewHolder<CampaignPromoCodeEnter, ItemPromoCodeInputBinding>) -> Unit {

    override fun invoke(holder: BindingViewHolder<CampaignPromoCodeEnter, ItemPromoCodeInputBinding>) = with(holder) {
        binding.activateButton.setOnClickListener {
            // Null text counts as empty. Spaces are trimmed, so "  " gets the error and " AB1 "
            // sends "AB1".
            val code = binding.promoCodeInput.text?.toString().orEmpty().trim()
            if (code.isEmpty()) {
                binding.promoCodeLayout.error = getString(R.string.promo_code_error_length)
            } else {
                // Clears an error left by an earlier blank attempt before the code is sent.
                binding.promoCodeLayout.error = null
                onActivate(code)
            }
        }
    }
}
