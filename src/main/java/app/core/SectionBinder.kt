/*
 * Binds a section row: it sets the name, shows and loads the banner only when bannerUrl is
 * present, and passes a capped item list to the nested adapter.
 */
package app.core

import android.widget.ImageView
import android.widget.TextView
import ru.evsarix.evsarix.R

class SectionBinder(
    private val host: AdapterViewHolder<SectionUiModel>,
    private val itemsAdapter: DelegationAdapter
) : (List<*>) -> Unit {

    override fun invoke(it: List<*>) {
        val itemView = host.itemView

        itemView.findViewById<TextView>(R.id.textViewSectionName)!!.text = host.item.name

        val bannerImageView = itemView.findViewById<ImageView>(R.id.imageViewSectionBanner)!!
        bannerImageView.setVisibilityWithDefaults(host.item.bannerUrl != null)
        // Copying the URL into a local lets the null check smart-cast it for loadImage.
        val bannerUrl = host.item.bannerUrl
        if (bannerUrl != null) {
            bannerImageView.loadImage(url = bannerUrl)
        }

        // Collection items win over plain items, and if both are null the list is empty. For
        // example, 10 collection items display 4.
        val sectionItems = host.item.collection?.items ?: host.item.items.orEmpty()
        itemsAdapter.setItems(sectionItems.take(SECTION_ITEMS_LIMIT))
    }

    private companion object {
        private const val SECTION_ITEMS_LIMIT = 4
    }

}
