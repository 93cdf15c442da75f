/*
 * Wraps a campaign promo point as a map cluster item, taking the marker position from the point's
 * coordinates.
 */
package ru.evsarix.evsarix.data.model.ui.campaigns

import app.core.MapClusterItem
import app.core.MapLatLng
import ru.evsarix.evsarix.R

/**
 * Item кластера на карте.
 *
 * @param point Точка.
 */
data class CampaignPointClusterItem(val point: CampaignPromoPointUiModel) : MapClusterItem {
	override val location: MapLatLng
		get() = point.latLng
	
	/**
	 * Selected markers use the highlighted drawable, and all others the plain one.
	 */
	override fun getDrawableResourceId(selected: Boolean) =
		if (selected) R.drawable.ic_map_marker_selected else R.drawable.ic_map_marker
	
	override val snippet: String
		get() = ""
	
	override val title: String
		get() = ""
}
