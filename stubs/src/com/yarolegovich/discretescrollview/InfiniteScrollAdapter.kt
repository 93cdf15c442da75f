// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry here serves.
// Wraps an adapter so that its items repeat without end: the wrapped positions run over a very large count and
// toRealPosition() gives the wrapped adapter's position; once it has two items it starts in the middle at item 0.
package com.yarolegovich.discretescrollview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollAdapter<T : RecyclerView.ViewHolder>(
    private val wrapped: RecyclerView.Adapter<T>
) : RecyclerView.Adapter<T>() {

    private var recyclerView: RecyclerView? = null
    private var lastRealItemCount = wrapped.itemCount

    init {
        wrapped.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = dataChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = dataChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = dataChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = dataChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = dataChanged()
        })
    }

    private fun dataChanged() {
        notifyDataSetChanged()
        // the items start repeating once there are two: then the list starts in the middle
        if (lastRealItemCount <= 1) recyclerView?.let(::scrollToMiddle)
        lastRealItemCount = realItemCount
    }

    private fun scrollToMiddle(recyclerView: RecyclerView) {
        if (realItemCount > 1) {
            val middle = Int.MAX_VALUE / 2
            recyclerView.scrollToPosition(middle - middle % realItemCount)
        }
    }

    val realItemCount: Int
        get() = wrapped.itemCount

    override fun getItemCount(): Int = if (realItemCount > 1) Int.MAX_VALUE else realItemCount

    fun toRealPosition(position: Int): Int = if (realItemCount == 0) position else position % realItemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T = wrapped.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: T, position: Int) = wrapped.onBindViewHolder(holder, toRealPosition(position))

    override fun getItemViewType(position: Int): Int = wrapped.getItemViewType(toRealPosition(position))

    /**
     * Any layout manager is accepted in this stub, while DiscreteScrollView's adapter throws
     * unless the RecyclerView uses its own layout manager.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        scrollToMiddle(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        wrapped.onDetachedFromRecyclerView(recyclerView)
    }
}
