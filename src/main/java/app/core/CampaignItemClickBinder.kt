/*
 * Binds a campaign row of the list. One click listener per holder, set at creation, passes on the
 * item bound at tap time, and each bind fills in the texts and the logo.
 */
package app.core

import java.text.SimpleDateFormat
import java.util.Locale
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemCampaignBinding
import ru.evsarix.evsarix.models.campaigns.CampaignUiModel

/**
 * Shows a campaign of the list (name, description, dates, place, logo); a click on it goes to
 * [onClick].
 */
class CampaignItemClickBinder(
    private val onClick: (CampaignUiModel) -> Unit
) : (BindingViewHolder<CampaignUiModel, ItemCampaignBinding>) -> Unit {

    override fun invoke(holder: BindingViewHolder<CampaignUiModel, ItemCampaignBinding>) = with(holder) {
        binding.root.setOnClickListener { onClick(item) }
        bind {
            val format = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))
            binding.textViewCampaignTitle.text = item.name
            binding.textViewCampaignDescription.text = item.description
            // The duration string takes the start and end dates, each formatted as dd.MM.yyyy.
            binding.textViewCampaignDuration.text =
                getString(R.string.campaign_list_duration, format.format(item.startsAt), format.format(item.endsAt))
            binding.textViewCampaignLocation.text = item.location
            // The logo loads from its full URL, with the thumbnail URL as the preview.
            binding.imageViewCampaignLogo.loadImage(url = item.logoUrl, preview = item.logoThumbUrl)
        }
    }
}
