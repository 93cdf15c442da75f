/*
 * Observes updates of campaign promo points, wraps each UI model in a CampaignPointClusterItem,
 * and hands the whole list to the presenter along with point-click and cluster long-click
 * handlers. Whatever setItems returns is stored on the fragment as onPointSelected, so each
 * emission replaces the earlier callback.
 */
package app.core

import android.content.Context

import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignPointClusterItem
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignPromoPointUiModel
import ru.evsarix.evsarix.ui.campaigns.points.CampaignPointsMapFragment

class CampaignPointsObserver<T> : androidx.lifecycle.Observer<T> {
	private val fragment : CampaignPointsMapFragment
	private val presenter : CampaignPointsPresenter
	
	constructor(fragment : CampaignPointsMapFragment, presenter : CampaignPointsPresenter) : super() {
		this.fragment = fragment
		this.presenter = presenter
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun onChanged(value : T) {
		val point = value
		val models : List<CampaignPromoPointUiModel> = point as List<CampaignPromoPointUiModel>
		val collectionSizeOrDefault = models.size
		// Sized to the model count, because exactly one cluster item is added per model.
		val destination : ArrayList<CampaignPointClusterItem> = ArrayList<CampaignPointClusterItem>(collectionSizeOrDefault)
		for (item : CampaignPromoPointUiModel in models) {
			destination.add(CampaignPointClusterItem(item))
		}
		val list : List<CampaignPointClusterItem> = destination
		// requireContext throws IllegalStateException when the fragment is not attached.
		val context : Context = this.fragment.requireContext()
		this.fragment.onPointSelected = this.presenter.setItems(context, list, CampaignPointClickHandler(this.fragment), ClusterLongClickHandler(this.presenter))
	}
}
