/*
 * Handles clicks on an expand button: it calls onToggle, rotates the action icon over 200 ms,
 * flips the item's expanded flag and swaps the label.
 */
package app.core

import android.view.View
import ru.evsarix.evsarix.common.recycler_view.databinding.ItemExpandButtonBinding
import ru.evsarix.evsarix.R

class ExpandButtonDelegate(
    private val onToggle: () -> Unit,
    private val holder: BindingViewHolder<ExpandButtonUiModel, ItemExpandButtonBinding>
) : (View) -> Unit {

    override fun invoke(view: View) {
        // onToggle runs before expanded changes, so it sees the old state.
        onToggle()
        with(holder) {
            with(binding) {
                // The angle comes from the state before the flip: a collapsed item turns to 180
                // degrees, ends up expanded and shows the collapse label.
                val rotation = if (item.expanded) 0f else 180f
                imageViewAction.animate()
                    .setDuration(200L)
                    .rotation(rotation)
                item.run { expanded = !expanded }

                val viewText = if (item.expanded) {
                    R.string.item_expand_button_collapse
                } else {
                    R.string.item_expand_button_expand
                }
                textViewAction.setText(viewText)
            }
        }
    }
}
