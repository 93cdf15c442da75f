/*
 * Shows one review: reviewer name, timestamp, star rating, pros, cons, comment and like count. XML
 * flags read at construction can hide the reviewer name or the like controls. setReview fills
 * every view from a ReviewUiModel and rebinds the like click, so each click reports the reviewId
 * of the latest model. onLikeClickCallback is read only when the click happens, so it may be set
 * before or after setReview.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.ReviewUiModel
import app.core.SafeClickListener
import app.core.StyleableAttrs
import app.core.fromHtml
import app.core.getColorCompat
import app.core.getDrawableCompat
import app.core.layoutInflater
import app.core.setMarginsWithDefaults
import app.core.show
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ViewReviewBinding

class ReviewView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding = ViewReviewBinding.inflate(layoutInflater, this, true)

    /**
     * These labels are resolved once and prefixed, with a space, to the pros, cons and comment
     * text.
     */
    private val prosLabel = context.getString(R.string.product_review_pros)
    private val consLabel = context.getString(R.string.product_review_cons)
    private val commentLabel = context.getString(R.string.product_review_comment)

    init {
        // Index 0 is showLikes and index 1 is showReviewer. Both default to true.
        this.context.obtainStyledAttributes(attrs, StyleableAttrs.REVIEW_VIEW).apply {
            val showLikes: Boolean = getBoolean(0, true)
            val showReviewer: Boolean = getBoolean(1, true)
            if (!showReviewer) {
                binding.textViewReviewerName.show(false)
                // With the name hidden, the rating's top margin drops to 0.
                binding.viewReviewRating.setMarginsWithDefaults(top = 0)
            }
            if (!showLikes) {
                binding.imageViewLike.show(false)
                binding.textViewLikesCount.show(false)
            }
        }.also { it.recycle() }
    }

    /**
     * Receives the reviewId of the liked review. While it is null, like clicks do nothing.
     */
    var onLikeClickCallback: ((Int) -> Unit)? = null

    /**
     * Only refreshes the like state: the active icon with primary colour when liked, otherwise the
     * plain icon in grey.
     */
    private fun bindReview(model: ReviewUiModel) {
        binding.apply {
            textViewLikesCount.text = model.likesCount.toString()
            if (model.isLiked) {
                imageViewLike.setImageDrawable(context.getDrawableCompat(R.drawable.ic_like_active))
                textViewLikesCount.setTextColor(context.getColorCompat(R.color.primary_500))
            } else {
                imageViewLike.setImageDrawable(context.getDrawableCompat(R.drawable.ic_like))
                textViewLikesCount.setTextColor(context.getColorCompat(R.color.gray_500))
            }
        }
    }

    fun setReview(model: ReviewUiModel) = binding.run {
        bindReview(model)
        // Each call replaces the listener, which captures this model's reviewId.
        imageViewLike.setOnClickListener(SafeClickListener(500L) { onLikeClickCallback?.invoke(model.reviewId) })
        textViewReviewerName.text =
            model.name ?: context.getString(R.string.product_reviewer_default_name)
        textViewReviewTimestamp.text = model.timestamp
        viewReviewRating.run {
            // A null rating shows 0 stars and hides the bar.
            rating = model.rating?.toFloat() ?: 0f
            show(model.rating != null)
        }
        textViewReviewPros.run {
            show(model.pros != null)
            // The text is set even when pros is null, but the view is hidden then. fromHtml parses
            // the label and content together.
            text = prosLabel.plus(" ").plus(model.pros).fromHtml()
        }
        textViewReviewCons.run {
            show(model.cons != null)
            text = consLabel.plus(" ").plus(model.cons).fromHtml()
        }
        textViewReviewContent.text = commentLabel.plus(" ").plus(model.message).fromHtml()
    }

}
