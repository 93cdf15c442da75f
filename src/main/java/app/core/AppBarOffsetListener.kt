package app.core

import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Fades the header image as the app bar collapses and reports whether it is expanded.
 */
class AppBarOffsetListener(
    private val imageProvider: () -> ImageView?,
    private val onExpandedChanged: (Boolean) -> Unit
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // verticalOffset runs from 0 (fully expanded) to -range (collapsed). With range 300 and
        // offset -150, alpha is 0.5. A range of 0 avoids dividing by zero.
        val fraction = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
        imageProvider()?.alpha = 1f - fraction
        // Called on every offset change, not only when the expanded state flips.
        onExpandedChanged(verticalOffset == 0)
    }
}
