/*
 * Binds the action button of a campaign details row: it picks an icon and a label by campaign type
 * and wires the click to clickAction.
 */
package app.core

import android.view.View
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.campaigns.CampaignType
import ru.evsarix.evsarix.view.CampaignDetailsButton

class CampaignButtonDelegate(
    private val campaignType: CampaignType,
    private val clickAction: () -> Unit
) : (AdapterViewHolder<*>) -> Unit {

    override fun invoke(holder: AdapterViewHolder<*>) {
        // This when expression has no else branch, so each new CampaignType value needs its own
        // icon and label pair here.
        val (icon, text) = when (campaignType) {
            CampaignType.QR_CODE -> Pair(R.drawable.ic_qr_code, R.string.campaign_details_action_qr_code)
            CampaignType.PROMO_CODE -> Pair(R.drawable.ic_promo_code_24dp, R.string.campaign_details_action_promo_code)
        }

        (holder.containerView?.findViewById<View>(R.id.buttonAction) as CampaignDetailsButton).apply {
            setOnClickListener(clickAction)
            setIcon(icon)
            setText(text)
        }
    }
}
