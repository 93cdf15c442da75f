/*
 * On each bind, gives the inner adapter the collection's items, loads the brand logo, sets the
 * name and hides the divider for the last item. It then restores that item's saved scroll state
 * from scrollStates, which is keyed by item id.
 */
package app.core

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.CollectionUiModel

/** Binds a collection item and restores the saved scroll state of its product list. */
class CollectionSectionBinder(
    val adapter: DelegationAdapter,
    val viewHolder: AdapterViewHolder<CollectionUiModel>,
    val scrollStates: HashMap<Int, Parcelable>,
    val layoutManager: LinearLayoutManager
) : Function1<List<Any?>, Unit> {

    override fun invoke(payloads: List<Any?>) {
        adapter.items = viewHolder.item.items
        val imageViewLogo = viewHolder.containerView?.findViewById<ImageView>(R.id.imageViewLogo)!!
        imageViewLogo.loadImage(viewHolder.item.brand.logoUrl, transformation = null)
        (viewHolder.containerView?.findViewById<View>(R.id.textViewName) as TextView).text = viewHolder.item.name
        val divider = viewHolder.containerView?.findViewById<View>(R.id.divider)!!
        divider.setVisible(!viewHolder.item.isLast)
        val state = scrollStates[viewHolder.item.id]
        if (state != null) {
            layoutManager.onRestoreInstanceState(state)
        } else {
            // The layout manager is held across binds, so without a saved state it is reset to the
            // start instead of keeping the previous item's scroll.
            layoutManager.scrollToPosition(0)
        }
    }
}
