/*
 * Delegate match test that is true only for CampaignInfo, ignoring the list and position.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignInfo

object CampaignInfoPredicate : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(model: Any?, allModels: List<*>, position: Int) = model is CampaignInfo
}
