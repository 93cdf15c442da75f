package app.core

import ru.evsarix.evsarix.databinding.ItemReviewBinding

class ReviewClickListener(
    private val bindingDelegate: BindingViewHolder<ReviewUiModel, ItemReviewBinding>,
    private val onClick: (Int) -> Unit,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The argument must be a Number, or the cast throws.
        val position = (it as Number).toInt()
        // Clicks on items that are not clickable are dropped.
        if (bindingDelegate.item.isActive) {
            onClick(position)
        }
    }
}
