package app.core

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.data.model.ui.home.HomeCollection

/**
 * Keeps the scroll position of a home carousel under its collection id once scrolling stops.
 */
class CollectionScrollListener(
    private val scrollStates: HashMap<Int, Parcelable>,
    private val vh: AdapterViewHolder<HomeCollection>,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Saving only once scrolling is idle writes the position once when a drag or fling
        // settles, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) CollectionScrollSaver(scrollStates, vh, layoutManager)()
    }
}
