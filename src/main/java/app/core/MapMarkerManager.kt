package app.core

import kotlin.Pair
import android.content.Context
import android.graphics.Bitmap
import com.huawei.hms.maps.model.Marker

/**
 * Tracks the selected map item, finds markers for items, and caches icon bitmaps by integer key.
 */
internal class MapMarkerManager<Item:MapItem>(
    private val context: Context,
    var iconProvider: ((Item, Boolean) -> Bitmap?)?,
    private val addedMarkersProvider: () -> List<Pair<Item, Marker>>
) {
    private val iconCache = mutableMapOf<Int, Bitmap>()

    var selectedItem: Item? = null

    /**
     * Gets the pair list again on each call and returns the marker of the first pair whose item
     * equals the argument, or null.
     */
    fun findMarker(item: Item?): Marker? = addedMarkersProvider().find { it.first == item }?.second

    fun getIcon(text: Int) = iconCache.getOrCreateBitmap(text, context)
}
