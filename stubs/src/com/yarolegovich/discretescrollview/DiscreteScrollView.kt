// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry here serves.
// A RecyclerView that lays its adapter's items out in one row (or column), snaps one item to the centre, passes
// each visible item's offset from the centre to the item transformer, and reports the centred item to its
// OnItemChangedListeners.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer

open class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }

    private val layout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = LinearSnapHelper()
    private val onItemChangedListeners = mutableListOf<OnItemChangedListener<ViewHolder>>()
    private var itemTransformer: DiscreteScrollItemTransformer? = null
    private var transitionTimeMillis = DEFAULT_TRANSITION_TIME

    /** The adapter position of the centred item, NO_POSITION while there is none. */
    var currentItem = NO_POSITION
        private set

    init {
        // Nothing stops a caller from setting another layout manager later, and this class would
        // keep scrolling and snapping through this one; the library's DiscreteScrollView refuses
        // any layout manager but its own.
        layoutManager = layout
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = applyItemTransformation()

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) updateCurrentItem()
            }
        })
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyItemTransformation()
            if (scrollState == SCROLL_STATE_IDLE) post { snapToCentre() }
        }
    }

    fun setOrientation(orientation: DSVOrientation) {
        layout.orientation = if (orientation == DSVOrientation.HORIZONTAL) {
            LinearLayoutManager.HORIZONTAL
        } else {
            LinearLayoutManager.VERTICAL
        }
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        itemTransformer = transformer
        applyItemTransformation()
    }

    fun setItemTransitionTimeMillis(millis: Int) {
        transitionTimeMillis = millis
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnItemChangedListener(listener: OnItemChangedListener<*>) {
        onItemChangedListeners.add(listener as OnItemChangedListener<ViewHolder>)
    }

    override fun smoothScrollToPosition(position: Int) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2

            override fun calculateTimeForScrolling(dx: Int) =
                if (dx == 0) 0 else transitionTimeMillis.coerceAtLeast(1)
        }
        scroller.targetPosition = position
        layout.startSmoothScroll(scroller)
    }

    override fun scrollToPosition(position: Int) {
        // the item is placed in the centre, as the snap would place it
        val size = if (layout.orientation == LinearLayoutManager.HORIZONTAL) width else height
        val item = layout.findViewByPosition(position)
        val itemSize = item?.let { if (layout.orientation == LinearLayoutManager.HORIZONTAL) it.width else it.height } ?: 0
        layout.scrollToPositionWithOffset(position, if (size > 0) (size - itemSize) / 2 else 0)
    }

    /** Moves the item nearest the centre into the centre, then reports it. */
    private fun snapToCentre() {
        val centred = snapHelper.findSnapView(layout) ?: return
        val distance = snapHelper.calculateDistanceToFinalSnap(layout, centred) ?: return
        if (distance[0] != 0 || distance[1] != 0) scrollBy(distance[0], distance[1])
        updateCurrentItem()
    }

    private fun updateCurrentItem() {
        val centred = snapHelper.findSnapView(layout) ?: return
        val position = getChildAdapterPosition(centred)
        if (position == NO_POSITION || position == currentItem) return
        currentItem = position
        val holder = getChildViewHolder(centred)
        onItemChangedListeners.toList().forEach { it.onCurrentItemChanged(holder, position) }
    }

    private fun applyItemTransformation() {
        val transformer = itemTransformer ?: return
        val horizontal = layout.orientation == LinearLayoutManager.HORIZONTAL
        val centre = (if (horizontal) width else height) / 2f
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val size = if (horizontal) child.width else child.height
            if (size == 0) continue
            val childCentre = if (horizontal) (child.left + child.right) / 2f else (child.top + child.bottom) / 2f
            transformer.transformItem(child, ((childCentre - centre) / size).coerceIn(-1f, 1f))
        }
    }

    private companion object {
        const val DEFAULT_TRANSITION_TIME = 150
    }
}
