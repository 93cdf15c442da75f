/*
 * Copies the holder's current item onto its views: the review state goes to the create-review
 * layout, and the variant and rating go to the variant layout. Payloads are ignored.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.reviews.ReviewsHeader
import ru.evsarix.evsarix.databinding.ItemReviewsHeaderBinding

class ReviewsHeaderBinder(
    private val holder: BindingViewHolder<ReviewsHeader, ItemReviewsHeaderBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) = with(holder.binding) {
        layoutCreateReview.setReviewState(holder.item.reviewState)
        layoutReviewItemVariant.bindItemVariant(holder.item.reviewItemVariant)
        layoutReviewItemVariant.setRating(holder.item.rating)
    }
}
