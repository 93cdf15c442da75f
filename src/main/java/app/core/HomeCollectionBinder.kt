/*
 * Binds a home collection row: it replaces the adapter's items, sets the title from a string
 * resource and restores the saved scroll position stored under the collection id.
 */
package app.core

import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.HomeCollection

/**
 * A Function that is used to bind the products to the view holder.
 */
class HomeCollectionBinder(
    private val adapter: DelegationAdapter,
    private val holder: AdapterViewHolder<HomeCollection>,
    private val scrollStates: HashMap<Int, Parcelable>,
    private val layoutManager: LinearLayoutManager,
) : (List<Any>) -> Unit {
    public override fun invoke(payloads: List<Any>) {
        adapter.setItems(holder.item.items)
        holder.itemView.findViewById<TextView>(R.id.textViewCollectionName)!!.text =
            holder.context.getString(holder.item.titleResId)
        val state = scrollStates[holder.item.id]
        // Without saved state the list scrolls to the start, so a recycled holder does not keep
        // the previous collection's offset.
        if (state != null) layoutManager.onRestoreInstanceState(state) else layoutManager.scrollToPosition(0)
    }
}
