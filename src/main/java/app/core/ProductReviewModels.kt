/*
 * Epoxy models for the review part of the product screen: the reviews header, the write-a-review
 * button, each review and the show-all button. Each has chainable setters and equality over what
 * it shows, so Epoxy rebinds a row only when its data changes. The show-all button adds no
 * equality of its own.
 */
package app.core

import android.view.View
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemProductCreateReviewBinding

/** Epoxy model of [ReviewHeaderItem]: the reviews title with their count; a tap opens all reviews. */
internal class ProductReviewsTitleModel : ReviewHeaderItem() {
    fun set(reviewsCount: Int) = apply { reviewCount = reviewsCount }
    fun onReviewsClick(callback: () -> Unit) = apply { onReviewsClick = callback }

    override fun id(key: CharSequence?): ProductReviewsTitleModel = apply { super.id(key) }

    /**
     * A new review count rebinds the header; the click callback plays no part in equality.
     */
    override fun equals(other: Any?): Boolean = other is ProductReviewsTitleModel && super.equals(other) && other.reviewCount == reviewCount

    /**
     * The hash is 31 × parent hash + the count itself, consistent with equals.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + reviewCount
}

/** The write-a-review button, active for a bought variant not reviewed yet. */
class ProductCreateReviewModel : ProductListModel<ProductCreateReviewModel>(R.layout.item_product_create_review) {
    /**
     * The button starts as neither bought nor reviewed until set() is called.
     */
    private var reviewState = ReviewState(isPurchased = false, isReviewed = false)
    private var onCreateReviewClick: (() -> Unit)? = null

    override val content get() = reviewState

    fun set(reviewState: ReviewState) = apply { this.reviewState = reviewState }
    fun onCreateReviewClick(callback: () -> Unit) = apply { onCreateReviewClick = callback }

    override fun bind(view: View) {
        ItemProductCreateReviewBinding.bind(view).rootView.apply {
            // The listener reads the callback at click time, so a callback set after binding still
            // takes effect.
            setOnCreateReviewClickListener { onCreateReviewClick?.invoke() }
            setReviewState(reviewState)
        }
    }
}

/** Epoxy model of [ReviewItemBinder]: one review with its like button. */
class ProductReviewModel : ReviewItemBinder() {
    /**
     * The likes are listed beside the review, so a change in the like state or count makes the
     * model unequal and rebinds the row.
     */
    private val content get() = listOf(review, review.isLiked, review.likesCount)

    /**
     * The model keeps a copy, so reassigning fields on the caller's object later doesn't alter
     * this model's content.
     */
    fun set(review: ReviewUiModel) = apply { this.review = review.copy() }
    fun onReviewLikeClick(callback: (Int) -> Unit) = apply { this.callback = callback }

    override fun id(key: CharSequence?): ProductReviewModel = apply { super.id(key) }

    /**
     * The vararg form also returns this type, for ids built from several keys.
     */
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): ProductReviewModel = apply { super.id(key, *otherKeys) }

    override fun equals(other: Any?): Boolean = other is ProductReviewModel && super.equals(other) && other.content == content

    override fun hashCode(): Int = 31 * super.hashCode() + content.hashCode()
}

/** Epoxy model of [ReviewsButtonItem]: the button to all the product's reviews. */
class ProductViewReviewsActionModel : ReviewsButtonItem() {
    fun onClick(callback: () -> Unit) = apply { onReviewsClick = callback }

    override fun id(key: CharSequence?): ProductViewReviewsActionModel = apply { super.id(key) }
}
