package app.core

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.evsarix.evsarix.databinding.ItemReviewBinding

fun ReviewAdapterDelegate(onLikeClick: (itemId: Int) -> Unit) =
    adapterDelegateViewBinding<ReviewItemWrapper, Any, ItemReviewBinding>(
        { layoutInflater, root -> ItemReviewBinding.inflate(layoutInflater, root, false) }
    ) {
        // The like listener is set once when the view holder is created, so it must not capture a
        // single item.
        binding.reviewView.setOnLikeClickCallback(ReviewClickListener(this, onLikeClick))
        // Binding callbacks are registered through this delegate scope and run each time an item
        // is bound.
        bind(ReviewDelegateCallback(this))
    }
