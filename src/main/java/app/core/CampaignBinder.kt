/*
 * Wraps a campaign type and two callbacks as a function that binds any view holder with a campaign
 * item binder.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignHeader
import ru.evsarix.evsarix.models.campaigns.CampaignType

class CampaignBinder(
    private val campaignType: CampaignType,
    private val onRetry: () -> Unit,
    private val onHeaderClick: (CampaignHeader) -> Unit,
) : (BindingViewHolder<*, *>) -> Unit {

    override fun invoke(holder: BindingViewHolder<*, *>) {
        with(holder) {
            // A new CampaignItemBinder is created on every call, and each one shares the same
            // callbacks.
            bind(CampaignItemBinder(holder, campaignType, onRetry, onHeaderClick))
        }
    }
}
