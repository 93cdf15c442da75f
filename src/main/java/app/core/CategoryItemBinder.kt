/*
 * Binds a CategoryUiModel to its row: it tints the category image with the given colour, loads the
 * icon URL, sets the name and shows the divider according to dividerEnabled. The payloads are
 * ignored, so every call rebinds all of these views.
 */
package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.category.CategoryUiModel

internal class CategoryItemBinder(private val category: AdapterViewHolder<CategoryUiModel>,
        @ColorInt private val tint: Int) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        with(category) {
            (containerView?.findViewById<View>(R.id.imageViewCategory) as ImageView).setColorFilter(tint)
            (containerView?.findViewById<View>(R.id.imageViewCategory) as ImageView).loadImage(item.iconUrl, null, null)
            (containerView?.findViewById<View>(R.id.textViewCategoryName) as TextView).text = item.name
            containerView?.findViewById<View>(R.id.divider)!!.setVisibilityWithDefaults(item.dividerEnabled)
        }
    }
}
