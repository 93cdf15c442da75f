package app.core

import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignPointClusterItem
import ru.evsarix.evsarix.ui.campaigns.points.CampaignPointsMapFragment

/** A tapped point of the campaign map is selected. */
class CampaignPointClickHandler(private val fragment: CampaignPointsMapFragment) : (MapItem) -> Boolean {
    override fun invoke(item: MapItem): Boolean {
        // Only a CampaignPointClusterItem is expected; any other MapItem throws
        // ClassCastException.
        fragment.viewModel.selectPoint((item as CampaignPointClusterItem).point)
        // true marks the tap as handled.
        return true
    }
}

/** A tapped cluster of points zooms the map in on it. */
class ClusterLongClickHandler(private val presenter: CampaignPointsPresenter) : (ItemCluster<MapItem>) -> Boolean {
    override fun invoke(cluster: ItemCluster<MapItem>): Boolean {
        // Each tap zooms in one level from the current zoom, centred on the cluster.
        presenter.animateCamera(CameraUpdate2.NewLatLngZoom(cluster.position, presenter.zoom + 1))
        return true
    }
}
