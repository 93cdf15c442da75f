// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps), which no registry here serves (and which needs
// Huawei services on a device). A plain map that draws nothing: it keeps the camera, markers and settings it is
// given so that the project's code runs.
package com.huawei.hms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val map by lazy { HuaweiMap(this) }

    /** Hands the map to [callback] on the main thread. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(map) }
    }

    /**
     * Lifecycle calls are no-ops here, unlike the real view.
     */
    fun onCreate(savedInstanceState: Bundle?) = Unit

    fun onStart() = Unit

    fun onResume() = Unit

    fun onPause() = Unit

    fun onStop() = Unit

    fun onDestroy() = Unit

    fun onSaveInstanceState(outState: Bundle?) = Unit
}
