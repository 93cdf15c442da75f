package app.core

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.CollectionUiModel

/**
 * A collection row: the brand logo, the name, a carousel of its products and "more", which opens
 * the collection. The carousel's scroll position is kept under the collection id.
 */
fun collectionAdapterDelegate(
    onItemClick: (ItemUiModel) -> Unit,
    onCollectionClick: (CollectionUiModel) -> Unit,
    scrollStates: HashMap<Int, Parcelable>
) = adapterDelegateLayoutContainer<CollectionUiModel, ListItem>(R.layout.item_collection) {
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val itemsAdapter = DelegationAdapter(productAdapterDelegate(context, onItemClick))
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerViewCollection)!!
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = itemsAdapter
    recyclerView.addCarouselDecoration()
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                layoutManager.onSaveInstanceState()?.let { scrollStates[item.id] = it }
            }
        }
    })
    itemView.findViewById<View>(R.id.textViewMore)!!.setOnClickListener { onCollectionClick(item) }
    itemView.findViewById<TextView>(R.id.textViewName)!!.setOnClickListener { onCollectionClick(item) }
    bind {
        itemView.findViewById<TextView>(R.id.textViewName)!!.text = item.name
        itemView.findViewById<ImageView>(R.id.imageViewLogo)!!.loadImage(item.brand.logoThumbUrl)
        itemView.findViewById<View>(R.id.divider)!!.setVisibilityWithDefaults(!item.isLast)
        itemsAdapter.setItems(item.items)
        val state = scrollStates[item.id]
        if (state != null) layoutManager.onRestoreInstanceState(state) else layoutManager.scrollToPosition(0)
    }
}
