/*
 * Acts as the click listener for a campaign header on the campaign details screen, implemented as
 * a function object. It ignores the clicked header. Instead it navigates with the fragment's
 * `NavController` to the points map, passing the campaign id from the fragment's navigation
 * arguments under "campaignId".
 */
package app.core

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignHeader
import ru.evsarix.evsarix.ui.campaigns.details.CampaignDetailsFragment
import com.github.ajalt.timberkt.d

/** Opens the campaign's participating points on the map. */
class LocationsMapClickHandler(private val fragment: CampaignDetailsFragment) : (CampaignHeader) -> Unit {
    override fun invoke(header: CampaignHeader) {
        d { "Locations map clicked" }
        // The id comes from `fragment.args`, not from the header argument. Both must refer to the
        // same campaign for the map to match what was clicked.
        fragment.findNavController().navigate(
            R.id.campaign_details_to_campaign_points_map,
            bundleOf("campaignId" to fragment.args.campaign.id)
        )
    }
}
