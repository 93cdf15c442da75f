package app.core

import android.view.View
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemProductCreateReviewBinding
import ru.evsarix.evsarix.databinding.ItemProductReviewBinding
import ru.evsarix.evsarix.databinding.ItemProductReviewsHeaderBinding
import ru.evsarix.evsarix.databinding.ItemProductViewReviewsBinding

/** The reviews title with their count; a tap opens all reviews. */
class ProductReviewsTitleModel : ProductListModel<ProductReviewsTitleModel>(R.layout.item_product_reviews_header) {
    private var reviewsCount = 0
    private var onReviewsClick: (() -> Unit)? = null

    override val content get() = reviewsCount

    fun set(reviewsCount: Int) = apply { this.reviewsCount = reviewsCount }
    fun onReviewsClick(callback: () -> Unit) = apply { onReviewsClick = callback }

    override fun bind(view: View) {
        val binding = ItemProductReviewsHeaderBinding.bind(view)
        binding.reviewsCountView.text = reviewsCount.toString()
        binding.reviewsView.setOnClickListener(SafeClickListener(500L) { onReviewsClick?.invoke() })
    }
}

/** The write-a-review button, active for a bought variant not reviewed yet. */
class ProductCreateReviewModel : ProductListModel<ProductCreateReviewModel>(R.layout.item_product_create_review) {
    private var reviewState = ReviewState(isPurchased = false, isReviewed = false)
    private var onCreateReviewClick: (() -> Unit)? = null

    override val content get() = reviewState

    fun set(reviewState: ReviewState) = apply { this.reviewState = reviewState }
    fun onCreateReviewClick(callback: () -> Unit) = apply { onCreateReviewClick = callback }

    override fun bind(view: View) {
        ItemProductCreateReviewBinding.bind(view).rootView.apply {
            setOnCreateReviewClickListener { onCreateReviewClick?.invoke() }
            setReviewState(reviewState)
        }
    }
}

/** One review with its like button. */
class ProductReviewModel : ProductListModel<ProductReviewModel>(R.layout.item_product_review) {
    private var review: ReviewUiModel? = null
    private var onReviewLikeClick: ((Int) -> Unit)? = null

    override val content get() = review?.let { listOf(it, it.isLiked, it.likesCount) }

    fun set(review: ReviewUiModel) = apply { this.review = review.copy() }
    fun onReviewLikeClick(callback: (Int) -> Unit) = apply { onReviewLikeClick = callback }

    override fun bind(view: View) {
        val review = review ?: return
        ItemProductReviewBinding.bind(view).rootView.apply {
            onLikeClickCallback = onReviewLikeClick
            setReview(review)
        }
    }
}

/** The button to all the product's reviews. */
class ProductViewReviewsActionModel : ProductListModel<ProductViewReviewsActionModel>(R.layout.item_product_view_reviews) {
    private var onClick: (() -> Unit)? = null

    override val content get() = null

    fun onClick(callback: () -> Unit) = apply { onClick = callback }

    override fun bind(view: View) {
        ItemProductViewReviewsBinding.bind(view).rootView.apply {
            setText(R.string.product_view_all_reviews)
            setOnClickListener(SafeClickListener(500L) { onClick?.invoke() })
        }
    }
}
