/*
 * Holds a campaign point's city, address and coordinates.
 */
package ru.evsarix.evsarix.data.model.ui.campaigns

import app.core.MapLatLng

/**
 * Точка акции.
 */
data class CampaignPromoPointUiModel(
	val id: Int,
	val city: String,
	val address: String,
	val latitude: Double,
	val longitude: Double,
) {
	/**
	 * Built anew on every read, so it follows latitude and longitude.
	 */
	val latLng: MapLatLng
		get() = MapLatLng(latitude, longitude)
}
