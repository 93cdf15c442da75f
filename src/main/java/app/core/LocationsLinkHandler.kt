/*
 * When invoked with a campaign header, logs the click and opens that header's locationLink in
 * WebViewActivity, titled with the shops conditions string.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignHeader
import ru.evsarix.evsarix.ui.campaigns.details.CampaignDetailsFragment
import ru.evsarix.evsarix.ui.webview.WebViewActivity
import com.github.ajalt.timberkt.d

class LocationsLinkHandler(
    private val fragment: CampaignDetailsFragment
) : (CampaignHeader) -> Unit {
    override fun invoke(header: CampaignHeader) {
        d { "Locations button clicked" }
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        fragment.startActivity(
            WebViewActivity.createIntent(
                context = fragment.requireContext(),
                url = header.locationLink,
                title = fragment.getString(R.string.campaign_details_conditions_shops)
            )
        )
    }
}
