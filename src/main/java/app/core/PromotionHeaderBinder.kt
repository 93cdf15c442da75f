/*
 * Fills the promotion header's name TextView with a formatted string containing the item's
 * promotionName. The payload list is ignored, so every bind does a full update.
 */
package app.core

import android.widget.TextView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.promotions.PromotionHeader

internal class PromotionHeaderBinder(private val host: AdapterViewHolder<PromotionHeader>) :
    Function1<List<*>, Unit> {

    override fun invoke(it: List<*>) {
        // The !! throws if the layout has no textViewPromotionName.
        val textView = host.itemView.findViewById<TextView>(R.id.textViewPromotionName)!!
        textView.text = host.getString(
            R.string.promotion_bottom_sheet_header,
            host.item.promotionName
        )
    }

}
