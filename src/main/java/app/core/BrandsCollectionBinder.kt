/*
 * Binds a brands collection row: each call builds a fresh grid layout manager and nested adapter,
 * fills that adapter from the holder's current item, and wires the expand toggle. The same adapter
 * instance is handed to the toggle click listener, so a toggle reaches the grid that was just
 * populated.
 */
package app.core

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.BrandsCollection

/**
 * A Function that is used to bind the brands to the view holder.
 */
class BrandsCollectionBinder(
    private val holder: AdapterViewHolder<BrandsCollection>,
    private val onExpandToggle: (Int) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Three columns, vertical, not reversed; it is recreated on every bind, so no layout state
        // carries over between bound items.
        val layoutManager = GridLayoutManager(holder.context, 3, GridLayoutManager.VERTICAL, false)
        val adapter = DelegationAdapter(
            adapterDelegateLayoutContainer<BrandItemUiModel, ListItem>(
                R.layout.item_brand,
                block = BrandItemClickBinder(onExpandToggle)
            )
        )
        // The items are built from the whole collection model, not from a single list field.
        adapter.setItems(BrandsDelegates.buildItems(holder.item))
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewBrands)!!.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
        ExpandButtonDelegate2.bindExpandLabel(holder, holder.item.isExpanded)
        BrandsDelegates.bindToggleIcon(holder.itemView.findViewById<ImageView>(R.id.imageViewAction)!!, holder.item.isExpanded, true)
        holder.itemView.findViewById<ViewGroup>(R.id.buttonToggle)!!.setOnClickListener(
            BrandsToggleClickListener(holder, adapter)
        )
    }
}
