/*
 * Builds the list delegates for a campaign's details screen: header, action button, group header
 * and text lines. Each delegate is matched to its model type or predicate. The header and button
 * delegates take the campaign type once, when they are created. The header uses it to pick what
 * the shops line shows and which callback a tap on it runs.
 */
package app.core

import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.text.SimpleDateFormat
import java.util.Locale
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignActionButton
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignGroupHeader
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignHeader
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignInfo
import ru.evsarix.evsarix.databinding.ItemCampaignGroupHeaderBinding
import ru.evsarix.evsarix.databinding.ItemCampaignHeaderBinding
import ru.evsarix.evsarix.databinding.ItemCampaignInfoBinding
import ru.evsarix.evsarix.models.campaigns.CampaignType

/**
 * The campaign's header: name, dates, conditions and its shops; the shops open the campaign's link
 * (QR-code campaigns) or its points on the map (promo-code campaigns).
 */
fun campaignInfoAdapterDelegate(
    campaignType: CampaignType,
    locationsLinkClickActon: (CampaignHeader) -> Unit,
    locationsMapClickActon: (CampaignHeader) -> Unit
) = adapterDelegateViewBinding<CampaignHeader, ListItem, ItemCampaignHeaderBinding>(
    { inflater, root -> ItemCampaignHeaderBinding.inflate(inflater, root, false) }
) {
    // The listener is set once per holder and reads item when tapped, so it gets the item bound at
    // that moment. QR-code campaigns go to the link callback and promo-code campaigns to the map
    // callback.
    binding.buttonShops.setOnClickListener {
        when (campaignType) {
            CampaignType.QR_CODE -> locationsLinkClickActon(item)
            CampaignType.PROMO_CODE -> locationsMapClickActon(item)
        }
    }
    bind {
        // Dates show as dd.MM.yyyy in a Russian locale, and a new formatter is made on each bind.
        val format = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))
        binding.textViewCampaignTitle.text = item.name
        binding.textViewDurationStart.text = getString(R.string.campaign_details_duration_start, format.format(item.dateStart))
        binding.textViewDurationEnd.text = getString(R.string.campaign_details_duration_end, format.format(item.dateEnd))
        binding.textViewConditions.text = item.conditions
        // A QR-code campaign shows its location text, and a promo-code campaign shows a formatted
        // count of its points.
        binding.textViewShops.text = when (campaignType) {
            CampaignType.QR_CODE -> item.location
            CampaignType.PROMO_CODE -> getString(R.string.campaign_details_points_count, item.pointsCount)
        }
        binding.imageViewCampaignIcon.loadImage(url = item.iconUrl)
    }
}

/** The action button: scan a receipt or enter a promo code. */
fun campaignButtonAdapterDelegate(
    campaignType: CampaignType,
    buttonClickAction: () -> Unit
) = adapterDelegateLayoutContainer<CampaignActionButton, ListItem>(R.layout.item_campaign_action_button) {
    CampaignButtonDelegate(campaignType, buttonClickAction).invoke(this)
}

fun campaignGroupHeaderAdapterDelegate() = adapterDelegateViewBinding<CampaignGroupHeader, ListItem, ItemCampaignGroupHeaderBinding>(
    { inflater, root -> ItemCampaignGroupHeaderBinding.inflate(inflater, root, false) },
    on = CampaignGroupHeaderPredicate
) {
    // The layout's root is used directly as the TextView, and its text comes from the item's
    // string resource.
    bind { (binding.root as TextView).setText(item.textResId) }
}

/** A line of the campaign's text, with its image when it has one. */
fun campaignTextAdapterDelegate() = adapterDelegateViewBinding<CampaignInfo, ListItem, ItemCampaignInfoBinding>(
    { inflater, root -> ItemCampaignInfoBinding.inflate(inflater, root, false) },
    on = CampaignInfoPredicate
) {
    bind {
        val description = binding.root.findViewById<TextView>(R.id.textViewInfoDescription)!!
        val logo = binding.root.findViewById<ImageView>(R.id.imageViewInfoLogo)!!
        // Literal text wins over the resource. When text is null, textResId must be set or the !!
        // throws.
        if (item.text != null) description.text = item.text else description.setText(item.textResId!!)
        // The logo shows only when the item has an image resource, and only then is an image set
        // on it.
        logo.setVisibilityWithDefaults(item.imageResId != null)
        item.imageResId?.let(logo::setImageResource)
    }
}
