/*
 * Keeps a ScrollingPagerIndicator in step with a ViewPager2. Scroll state changes set isIdle, and
 * the dots are refreshed only while the pager is idle. Scroll offsets are passed on after mapping
 * the position to an item index.
 */
package app.core

import androidx.viewpager2.widget.ViewPager2
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class IndicatorPageListener(
    val host: PagerIndicatorBinder,
    val indicator: ScrollingPagerIndicator,
) : ViewPager2.OnPageChangeCallback() {

    var isIdle: Boolean = true

    /**
     * Selections made during a drag or settle are skipped, so the dots do not redraw partway
     * through a swipe.
     */
    override fun onPageSelected(position: Int) {
        if (isIdle) {
            host.updateDots(indicator)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val adapter = host.adapter as? GalleryAdapter
        // The modulo maps a looped pager position onto the real items. For example, position 7
        // with 5 items gives index 2. Without a GalleryAdapter, the index is 0.
        val itemPosition = if (adapter == null) 0 else position % adapter.items.size

        // The offset is clamped to the range 0 to 1 before it reaches the indicator.
        val offset = when {
            positionOffset < 0F -> 0F
            positionOffset > 1F -> 1F
            else -> positionOffset
        }
        indicator.onPageScrolled(itemPosition, offset)
    }

    override fun onPageScrollStateChanged(state: Int) {
        isIdle = state == ViewPager2.SCROLL_STATE_IDLE
    }
}
