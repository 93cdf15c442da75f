/*
 * Binds an expand/collapse button row. Each call sets the icon rotation and label from the item's
 * isExpanded flag and installs a click listener that runs onToggle.
 */
package app.core

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.common.recycler_view.databinding.ItemExpandButtonBinding

class ExpandButtonBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ExpandButtonUiModel, ItemExpandButtonBinding>,
    private val onToggle: () -> Unit,
) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        val iconRotation = if (holder.item.isExpanded) 180f else 0f
        // The zero duration makes the icon snap to 180 degrees when expanded and 0 when collapsed,
        // with no visible animation on rebind.
        holder.binding.imageViewAction.animate()
            .setDuration(0L)
            .rotation(iconRotation)
        val labelRes = if (holder.item.isExpanded) {
            R.string.item_expand_button_collapse
        } else {
            R.string.item_expand_button_expand
        }
        holder.binding.textViewAction.setText(labelRes)
        // The listener is replaced on every bind, so it always refers to this holder's current
        // item.
        holder.itemView.setOnClickListener(SafeClickListener(500L, ExpandButtonDelegate(onToggle, holder)))
    }

}
