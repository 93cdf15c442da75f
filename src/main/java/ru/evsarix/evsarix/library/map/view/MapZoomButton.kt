package ru.evsarix.evsarix.library.map.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import ru.evsarix.evsarix.library.map.databinding.MapLayoutMapZoomButtonBinding
import app.core.CampaignPointsPresenter
import app.core.ZoomInListener
import app.core.ZoomOutListener
import app.core.getLayoutInflater

/**
 * A custom view that extends [RelativeLayout] to provide zoom functionality for a [CampaignPointsPresenter] map.
 *
 * @param context The context for this view.
 * @param attrs The attribute set for this view.
 */
class MapZoomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    companion object {

        const val INITIAL_STATE = 0
    }

    /**
     * Each zoom button gets a listener bound to this view.
     */
    private val binding = MapLayoutMapZoomButtonBinding.inflate(getLayoutInflater(), this, true)
        .apply {
            btnZoomIn.setOnClickListener(ZoomInListener(this@MapZoomButton))
            btnZoomOut.setOnClickListener(ZoomOutListener(this@MapZoomButton))
        }

    internal var mapProvider: (() -> CampaignPointsPresenter?)? = null

    /**
     * Updates the zoom buttons based on the current zoom level of the map.
     */
    fun updateButtons() {
        // Does nothing while the provider is unset or returns null, leaving the buttons in their
        // last state.
        val map = mapProvider?.invoke()
        if (map != null) {
            val zoom = map.zoom
            binding.btnZoomIn.run {
                // Zoom in is disabled only at exactly maxZoom; a zoom between levels near the
                // limit still leaves it enabled.
                val enabled = zoom != map.maxZoom
                isEnabled = enabled
                // Disabled buttons are dimmed to half opacity.
                alpha = if (enabled) 1f else 0.5f
            }
            binding.btnZoomOut.run {
                val enabled = zoom != map.minZoom
                isEnabled = enabled
                alpha = if (enabled) 1f else 0.5f
            }
        }
    }

    /**
     * Sets the [CampaignPointsPresenter] map to be used by this view.
     *
     * @param mapProvider A provider of the [CampaignPointsPresenter] map.
     */
    fun setMapProvider(mapProvider: () -> CampaignPointsPresenter?) {
        this.mapProvider = mapProvider
        // Refreshes right away so the buttons match the new map.
        updateButtons()
    }
}
