/*
 * A zero-argument click action for a reviews header row. When invoked, it reads the holder's
 * currently bound item and passes that item's review variant to the callback.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.reviews.ReviewsHeader
import ru.evsarix.evsarix.databinding.ItemReviewsHeaderBinding
import ru.evsarix.evsarix.models.product.ReviewItemVariant

class ReviewsHeaderClickHandler(
    private val onVariantClick: UnaryCallback<ReviewItemVariant, Unit>,
    private val holder: BindingViewHolder<ReviewsHeader, ItemReviewsHeaderBinding>
) : () -> Unit {

    override fun invoke() {
        onVariantClick.invoke(
            holder.item.reviewItemVariant
        )
    }
}
