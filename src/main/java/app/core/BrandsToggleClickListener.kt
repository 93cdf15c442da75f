/*
 * Flips the tapped brands collection between expanded and collapsed. It then rebuilds the
 * adapter's items from the collection, so the list shows the new state, and resets the expand
 * label and toggle icon to match.
 */
package app.core

import android.view.View
import android.widget.ImageView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.BrandsCollection

/**
 * Expands or collapses the home brands block.
 */
class BrandsToggleClickListener(
    private val holder: AdapterViewHolder<BrandsCollection>,
    private val adapter: DelegationAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        val collection = holder.item
        collection.isExpanded = !collection.isExpanded
        // The items are rebuilt only after the flag flips, so buildItems sees the new state.
        adapter.setItems(BrandsDelegates.buildItems(collection))
        ExpandButtonDelegate2.bindExpandLabel(holder, collection.isExpanded)
        BrandsDelegates.bindToggleIcon(holder.itemView.findViewById<ImageView>(R.id.imageViewAction)!!, collection.isExpanded, true)
    }
}
