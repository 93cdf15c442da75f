/*
 * Binds a brand row's image: loads the item's image URL into imageViewBrand, then dims it to half
 * opacity when the item is inactive and restores full opacity otherwise.
 */
package app.core

import android.view.View
import android.widget.ImageView
import ru.evsarix.evsarix.R

class BrandImageBinder(
    private val holder: AdapterViewHolder<BrandItemUiModel>
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        (holder.itemView?.findViewById<View>(R.id.imageViewBrand) as ImageView).loadImage(holder.item.imageUrl)
        val imageViewBrand = holder.itemView?.findViewById<View>(R.id.imageViewBrand) as ImageView
        // Setting alpha in both branches keeps a reused row from showing an earlier item's
        // dimming.
        imageViewBrand.alpha = if (holder.item.isInactive) 0.5f else 1.0f
    }
}
