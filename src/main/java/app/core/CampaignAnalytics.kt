package app.core

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.campaigns.CampaignUiModel

/**
 * The campaign details' action: a QR-code campaign opens the receipt scanner, a promo-code
 * campaign the promo-code screen.
 */
class CampaignAnalytics(private val fragment: Fragment) {

    fun activate(campaign: CampaignUiModel, receiptLifetime: Int) {
        // The keys "campaign" and "receiptLifetime" must match the scanner's argument names.
        fragment.findNavController().navigate(
            R.id.scanner,
            bundleOf("campaign" to campaign, "receiptLifetime" to receiptLifetime)
        )
    }

    /**
     * Opens the promo-code screen with no arguments.
     */
    fun showDetails() {
        fragment.findNavController().navigate(R.id.promo_code)
    }
}
