/*
 * Sets up a brands collection row by binding a BrandsCollectionBinder that carries the caller's
 * toggle callback. The companion helper sets the action label to "collapse" when the row is
 * expanded and to "expand" otherwise. The `!!` throws if the row has no textViewAction view.
 */
package app.core

import android.widget.TextView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.BrandsCollection

class ExpandButtonDelegate2(
        val onToggle: (Int) -> Unit
): (AdapterViewHolder<BrandsCollection>) -> Unit {
    override fun invoke(vh: AdapterViewHolder<BrandsCollection>) {
        vh.bind(
            BrandsCollectionBinder(
                vh,
                onToggle
            )
        )
    }

    companion object {
        fun bindExpandLabel(vh: AdapterViewHolder<*>, isExpanded: Boolean) {
            vh.itemView.findViewById<TextView>(R.id.textViewAction)!!.setText(
                when {
                    isExpanded -> R.string.home_brands_collapse
                    else -> R.string.home_brands_expand
                }
            )
        }
    }
}
