package app.core

import ru.evsarix.evsarix.databinding.ItemEmptyListBinding

/** The empty receipts history: its title (when it has one), text, image (when [showImage]) and the button to the shop. */
class ReceiptsBinder(
    private val clickAction: () -> Unit,
    private val showImage: () -> Boolean
) : (BindingViewHolder<EmptyListItem, ItemEmptyListBinding>) -> Unit {
    override fun invoke(holder: BindingViewHolder<EmptyListItem, ItemEmptyListBinding>) = with(holder) {
        // The listener is set once per holder and calls clickAction at click time, not at bind.
        binding.buttonAction.setOnClickListener { clickAction() }
        bind {
            binding.imageView.setImageResource(item.imageResId)
            // showImage is asked again on every bind, so the image follows its current answer.
            binding.imageView.setVisibilityWithDefaults(showImage())
            // The title text is set only when there is one; otherwise the view is hidden below.
            item.titleResId?.let(binding.textViewTitle::setText)
            binding.textViewTitle.setVisibilityWithDefaults(item.titleResId != null)
            binding.textViewDescription.setText(item.textResId)
            binding.buttonAction.setText(item.buttonTextResId)
        }
    }
}
