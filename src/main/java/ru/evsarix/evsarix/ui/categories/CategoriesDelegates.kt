/*
 * Builds AdapterDelegates for a RecyclerView list of ListItem: category rows, search-result rows
 * and the empty-result row. Each delegate is picked by item type, with SearchResultFilter as an
 * extra check for search results. Each delegate creates its row view once and refills it in bind
 * whenever the row shows another item.
 */
package ru.evsarix.evsarix.ui.categories

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.core.CategoryClickDelegate
import app.core.EmptyListItem
import app.core.ListItem
import app.core.SearchResultFilter
import app.core.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.categories.SearchResultUiModel
import ru.evsarix.evsarix.databinding.ItemEmptyListBinding
import ru.evsarix.evsarix.databinding.ItemSearchResultBinding
import ru.evsarix.evsarix.models.category.CategoryUiModel

fun categoryDelegate(clickCallback: (CategoryUiModel) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateLayoutContainer<CategoryUiModel, ListItem>(R.layout.item_category, block = CategoryClickDelegate(clickCallback))

fun searchResultDelegate(clickCallback: (SearchResultUiModel) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<SearchResultUiModel, ListItem, ItemSearchResultBinding>({ inflater, parent ->
        ItemSearchResultBinding.inflate(inflater, parent, false)
    }, SearchResultFilter) {
        // The listener is set once per row, but item is read at click time, so the callback gets
        // whichever model is bound at that moment.
        itemView.setOnClickListener { clickCallback(item) }
        bind {
            itemView.findViewById<TextView>(R.id.textViewItemName)!!.text = item.name
            itemView.findViewById<ImageView>(R.id.imageViewItem)!!.loadImage(item.imageUrl)
            // GONE rather than INVISIBLE, so a hidden divider takes no space.
            itemView.findViewById<View>(R.id.divider)!!.visibility = if (item.dividerEnabled) View.VISIBLE else View.GONE
        }
    }

/**
 * The row shown when a search finds nothing; its button leads back to the catalogue.
 */
fun productListDelegate(clickAction: () -> Unit, showImage: (String) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<EmptyListItem, ListItem, ItemEmptyListBinding>({ inflater, parent ->
        ItemEmptyListBinding.inflate(inflater, parent, false)
    }) {
        // clickAction ignores the item, so one listener set at creation serves every binding.
        itemView.findViewById<Button>(R.id.buttonAction)!!.setOnClickListener { clickAction() }
        bind {
            itemView.findViewById<ImageView>(R.id.imageView)!!.setImageResource(item.imageResId)
            // A literal title wins. Otherwise titleResId is resolved through the row's context,
            // and with neither the title is left empty.
            itemView.findViewById<TextView>(R.id.textViewTitle)!!.text = item.title ?: item.titleResId?.let(context::getString)
            itemView.findViewById<TextView>(R.id.textViewDescription)!!.setText(item.textResId)
            itemView.findViewById<Button>(R.id.buttonAction)!!.setText(item.buttonTextResId)
        }
    }
