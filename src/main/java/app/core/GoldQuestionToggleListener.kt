/*
 * Toggles a GoldExpandableQuestion's answer on click. It animates the parent list, switches the
 * plus/minus icon and the answer's visibility, then flips the item's isExpanded flag.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.transition.TransitionManager

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.gold.GoldExpandableQuestion

class GoldQuestionToggleListener(val holder: AdapterViewHolder<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        // The transition must begin before the views change so the parent animates the new layout.
        // It assumes the item view's parent is a ViewGroup.
        TransitionManager.beginDelayedTransition(holder.itemView.parent as ViewGroup, GoldDelegates.expandTransition)
        val imageViewToggle = holder.containerView?.findViewById<ImageView>(R.id.imageViewToggle)!!
        val textViewAnswer = holder.containerView?.findViewById<TextView>(R.id.textViewGoldStatusAnswer)!!

        // The new state is the opposite of the stored one, so an item with isExpanded false gets
        // the minus icon and a visible answer.
        val declaredExpand = !(holder.item as GoldExpandableQuestion).isExpanded

        imageViewToggle.setImageResource(
            if (declaredExpand) R.drawable.ic_minus else R.drawable.ic_plus
        )
        textViewAnswer.setVisibilityWithDefaults(declaredExpand)
        (holder.item as GoldExpandableQuestion).isExpanded = !(holder.item as GoldExpandableQuestion).isExpanded

    }
}
