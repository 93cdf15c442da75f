/*
 * Hosts a map inside a FrameLayout, choosing at construction between a Google and a Huawei map
 * holder by which services the device has. When neither is present, it shows a not-available
 * layout instead. Lifecycle calls, touch events and async map requests are forwarded to the chosen
 * holder. With no holder, these calls do nothing and the touch methods return false.
 */
package ru.evsarix.evsarix.library.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.core.CampaignPointsPresenter
import app.core.GoogleMapHolder
import app.core.HuaweiMapHolder
import app.core.MapViewContract
import app.core.getLayoutInflater
import app.core.isGooglePlayServicesAvailable
import app.core.isHuaweiServicesAvailable
import ru.evsarix.evsarix.R

class EvsarixMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), MapViewContract {

    /**
     * Google is checked first, so a device with both services gets the Google map.
     */
    private val mapDelegate = when {
        isGooglePlayServicesAvailable(context) -> GoogleMapHolder(context)
        isHuaweiServicesAvailable(context) -> HuaweiMapHolder(context)
        else -> {
            // Inflating with attachToRoot true adds the fallback layout as a child of this view.
            // The branch then yields null, so every delegate call below is skipped.
            getLayoutInflater().inflate(R.layout.map__view_not_available, this, true)
            null
        }
    }

    init {
        mapDelegate?.let {
            addView(it.getView())
        }
    }

    //
    // MapViewContract Implementation
    //

    override fun getMapAsync(function: (CampaignPointsPresenter) -> Unit) {
        mapDelegate?.getMapAsync(function)
    }

    //
    // Map Delegate Proxy
    //

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // With no delegate, this returns false and does not call super, so events are not passed
        // on to the fallback layout's children.
        return mapDelegate?.dispatchTouchEvent(event) ?: false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mapDelegate?.onTouchEvent(event) ?: false
    }

    override fun onCreate(bundle: Bundle?) {
        // Map state is read from a nested bundle under map_view_key; a null bundle or a missing
        // key passes null to the holder.
        val bundleForMapView = bundle?.getBundle("map_view_key")
        mapDelegate?.onCreate(bundleForMapView)
    }

    override fun onDestroy() {
        mapDelegate?.onDestroy()
    }

    override fun onPause() {
        mapDelegate?.onPause()
    }

    override fun onResume() {
        mapDelegate?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        mapDelegate?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        mapDelegate?.onStart()
    }

    override fun onStop() {
        mapDelegate?.onStop()
    }
}
