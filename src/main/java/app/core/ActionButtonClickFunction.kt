/*
 * Handles a click on the campaign details action button. It logs the click only when a Timber tree
 * is planted, then acts on the campaign type taken from the fragment arguments.
 */
package app.core

import timber.log.Timber
import ru.evsarix.evsarix.ui.campaigns.details.CampaignDetailsFragment

@Suppress("ClassName")
class ActionButtonClickFunction(
    private val receiver: CampaignDetailsFragment
) : Function0<Unit> {
    override fun invoke() {
        val campaignDetailsFragment: CampaignDetailsFragment = receiver as CampaignDetailsFragment


        if (Timber.treeCount > 0) {
            Timber.d("Action button clicked")
        }

        // Branches on the enum position. The first constant tracks a scan event and activates the
        // campaign with its receipt lifetime, the second shows details, and any other does
        // nothing.
        when (campaignDetailsFragment.args.campaignType.ordinal) {
            0 -> {
                campaignDetailsFragment.screenTracker.track(
                PromoScanEvent(
                campaignDetailsFragment.args.campaign.name
            )
            )
                campaignDetailsFragment.analytics.activate(
                campaignDetailsFragment.args.campaign,
                campaignDetailsFragment.args.campaign.receiptLifetime
            )
            }
            1 -> campaignDetailsFragment.analytics.showDetails()
        }
    }
}
