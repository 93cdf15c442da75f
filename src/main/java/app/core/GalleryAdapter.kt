/*
 * Shows gallery photos in a RecyclerView and makes them loop. With two or more photos the count is
 * Integer.MAX_VALUE, and wrapPosition folds each adapter position back onto the list. Assigning
 * items goes through ItemsObservableProperty, which calls notifyDataSetChanged after each change.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import androidx.viewbinding.ViewBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.evsarix.evsarix.databinding.ItemGalleryImageBinding
import ru.evsarix.evsarix.models.PhotoUiModel

/**
 * Адаптер для отображения фото в галерее
 */
internal class GalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list reaches afterChange and refreshes the adapter.
     */
    var items: List<PhotoUiModel> by ItemsObservableProperty(emptyList(), this)

    val itemsSize: Int
        get() = items.size

    // Бесконечная прокрутка, если фото больше одного
    override fun getItemCount(): Int = if (itemsSize > 1) Integer.MAX_VALUE else itemsSize

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as GalleryImageViewHolder) {
            // For example, with 3 photos, position 7 binds items[1] because 7 % 3 = 1. With a
            // single photo the count is 1, so the position is always 0.
            val item = items[wrapPosition(position)]
            binding.photoView.loadImage(item.imageUrl, item.imageThumbUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryImageViewHolder(ItemGalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun wrapPosition(position: Int): Int {
        // An empty list would make this a division by zero, but getItemCount returns 0 then, so nothing is bound.
        return position % items.size
    }

    private class ItemsObservableProperty(initialValue: List<PhotoUiModel>, private val adapter: GalleryAdapter)
        : ObservableProperty<List<PhotoUiModel>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<PhotoUiModel>, newValue: List<PhotoUiModel>) {
            // Every row is refreshed because the count switches between the exact size and
            // Integer.MAX_VALUE when the size crosses one.
            adapter.notifyDataSetChanged()
        }
    }

    private abstract inner class ViewBindingViewHolder<V : ViewBinding>(val binding: V,
                                                                        view: View = binding.root) : RecyclerView.ViewHolder(view) {
        val context: Context = view.context
    }

    private inner class GalleryImageViewHolder(binding: ItemGalleryImageBinding) : ViewBindingViewHolder<ItemGalleryImageBinding>(binding)
}
