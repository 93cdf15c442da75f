/*
 * Keeps a ScrollingPagerIndicator in step with a ViewPager2: attachToPager stores the pager and
 * adapter, draws the dots, then registers an adapter observer and a page callback; detachFromPager
 * removes both, so it must follow attachToPager.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class PagerIndicatorBinder : ScrollingPagerIndicator.PagerAttacher<ViewPager2> {

	private lateinit var pager: ViewPager2
	var adapter: RecyclerView.Adapter<*>? = null
	private lateinit var dataSetObserver: RecyclerView.AdapterDataObserver
	private lateinit var onPageChangeListener: ViewPager2.OnPageChangeCallback

	override fun detachFromPager() {
		adapter?.unregisterAdapterDataObserver(dataSetObserver)
		pager.unregisterOnPageChangeCallback(onPageChangeListener)
	}

	override fun attachToPager(indicator: ScrollingPagerIndicator, attachTo: ViewPager2) {
		val pager = attachTo as ViewPager2
		adapter = pager.adapter

		// A pager without an adapter fails with IllegalStateException.
		if (adapter == null) {
			error("Set adapter before call attachToPager() method")
		}
		val adapter = adapter

		this.pager = pager

		updateDots(indicator)
		dataSetObserver = PagerIndicatorObserver(indicator)
		adapter?.registerAdapterDataObserver(dataSetObserver)

		onPageChangeListener = IndicatorPageListener(this, indicator)
		pager.registerOnPageChangeCallback(onPageChangeListener)
	}

	fun updateDots(indicator: ScrollingPagerIndicator) {
		// Dots come only from a GalleryAdapter, counted by itemsSize and positioned by
		// wrapPosition of the current page; any other adapter yields zero dots at 0.
		val adapter = adapter as? GalleryAdapter
		val count = adapter?.itemsSize ?: 0
		indicator.setDotCount(count)
		indicator.setCurrentPosition(adapter?.wrapPosition(pager.currentItem) ?: 0)
	}

}
