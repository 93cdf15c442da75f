/*
 * Triggers paging from RecyclerView scroll events. Each scroll reads the last visible position and
 * asks for page currentPage + 1 once the end is close. The hasMore flag blocks any further request
 * until onSelectionChanged is called back with the new page, the new total and canLoadMore.
 */
package app.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val onLoadMore: (Int, SelectionListener) -> Unit
) : RecyclerView.OnScrollListener(), SelectionListener {
    private var currentPage = 1
    private var lastTotalItemCount = 0
    private var highestTotal = 0
    private var hasMore = true
    private var isInitialLoad = true

    override fun onSelectionChanged(page: Int, canLoadMore: Boolean, totalItemsCount: Int) {
        currentPage = page
        lastTotalItemCount = totalItemsCount
        // The flag is stored inverted, so canLoadMore = true clears the block and the next scroll
        // near the end can request again.
        hasMore = !canLoadMore
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val last = layoutManager.findLastVisibleItemPosition()
        // Until a total is reported, the layout manager's current item count is used as the total.
        if (lastTotalItemCount == 0) {
            lastTotalItemCount = layoutManager.itemCount
        }
        // On the first scroll, a non-zero total clears the block so the threshold check below can
        // run in the same call.
        if (isInitialLoad && hasMore) {
            if (lastTotalItemCount > highestTotal) {
                hasMore = false
                isInitialLoad = false
                highestTotal = lastTotalItemCount
            }
        }
        if (!hasMore) {
            // request the next page once the position is within 10 items of the end
            if (last + 10 > lastTotalItemCount) {
                hasMore = true
                onLoadMore(currentPage + 1, this)
            }
        }
    }
}
