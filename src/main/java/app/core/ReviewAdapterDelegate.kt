/*
 * Builds an adapter delegate that shows ReviewUiModel list items through ItemReviewBinding. The
 * like callback is set once per view holder, and the review is rebound on every bind.
 */
package app.core

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.evsarix.evsarix.databinding.ItemReviewBinding

fun ReviewAdapterDelegate(onLikeClick: (itemId: Int) -> Unit) =
    adapterDelegateViewBinding<ReviewUiModel, ListItem, ItemReviewBinding>(
        { layoutInflater, root -> ItemReviewBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.viewReview.onLikeClickCallback = ReviewClickListener(this, onLikeClick)
        bind { binding.viewReview.setReview(item) }
    }
