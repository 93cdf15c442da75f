/*
 * A three-argument predicate that is true exactly when the first argument is a
 * CampaignGroupHeader; the list and index are ignored.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignGroupHeader

object CampaignGroupHeaderPredicate : Function3<Any?, List<Any>, Int, Boolean> {
	override fun invoke(p1 : Any?, p2 : List<Any>, p3 : Int) : Boolean {
		return p1 is CampaignGroupHeader
	}
}
