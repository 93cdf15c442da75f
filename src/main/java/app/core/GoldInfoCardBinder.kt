/*
 * Binds a GoldInfoCard item onto its card view each time it is invoked. The list argument is not
 * read, and every view is found by id in the holder's container.
 */
package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.card.MaterialCardView

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCard

class GoldInfoCardBinder(val holder: AdapterViewHolder<GoldInfoCard>) :
    (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        // Every lookup here uses !!, so a missing container or id throws instead of skipping that
        // view.
        val card = holder.containerView?.findViewById<MaterialCardView>(R.id.layoutRoot)!!

        card.setCardBackgroundColor(holder.context.getColorCompat(holder.item.background))

        // Gives a 12 dp top margin only when the item asks for one, and otherwise sets it to 0
        // explicitly, so a view reused for another item does not keep the margin.
        holder.itemView.setMarginsWithDefaults(top = if (holder.item.hasTopMargin) 12.dpToPx() else 0)

        // With no title resource, the title view is hidden instead.
        holder.item.titleResId?.let { title ->
            holder.containerView?.findViewById<TextView>(R.id.textViewGoldInfoCardTitle)!!.apply {
                setText(title)
                setVisibilityWithDefaults(visible = true)
            }
        } ?: holder.containerView?.findViewById<View>(R.id.textViewGoldInfoCardTitle)!!
            .setVisibilityWithDefaults(visible = false)

        holder.containerView?.findViewById<ImageView>(R.id.imageViewGoldInfoCard)!!
            .setImageDrawable(holder.context.getDrawableCompat(holder.item.imageRes))

        holder.containerView?.findViewById<TextView>(R.id.textViewGoldInfoCardSubtitle)!!
            .setText(holder.item.subtitleResId)

        holder.containerView?.findViewById<TextView>(R.id.textViewGiftsToReceive)!!.apply {
            // A null count hides the view. A count of 0 shows in gray and any other count in gold,
            // so 3 shows "3" in gold.
            setVisibilityWithDefaults(visible = holder.item.giftsToReceive != null)

            setTextColor(
                holder.getColor(
                    if (holder.item.giftsToReceive == 0) {
                        R.color.gray_500
                    } else {
                        R.color.gold_500
                    }
                )
            )

            text = holder.item.giftsToReceive?.toString()
        }
    }
}
