/*
 * Shows the create-review button and decides what a tap does from a ReviewState. The host
 * registers its callback with setOnCreateReviewClickListener and pushes state with setReviewState.
 * The state colors the button through the ReviewColors resolvers and is captured by the click
 * handler; the callback itself is read only when a tap happens.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ReviewColors
import app.core.ReviewState
import app.core.SafeClickListener
import app.core.getColorCompat
import app.core.layoutInflater
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutCreateReviewBinding

class LayoutCreateReview(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = LayoutCreateReviewBinding.inflate(layoutInflater, this, true)

    /**
     * Read at tap time, so it may be set before or after setReviewState; while it is null, a tap
     * with canCreateReview true does nothing.
     */
    private var onCreateReviewClickListener: (() -> Unit)? = null

    private val textColorResolver: (Boolean) -> Int = ReviewColors.textColor

    private val strokeColorResolver: (Boolean) -> Int = ReviewColors.strokeColor

    fun setOnCreateReviewClickListener(onClick: () -> Unit) {
        onCreateReviewClickListener = onClick
    }

    fun setReviewState(reviewState: ReviewState) {
        val button = binding.buttonCreateReview
        button.setStrokeColorResource(strokeColorResolver.invoke(reviewState.canCreateReview))
        button.setTextColor(button.context.getColorCompat(textColorResolver.invoke(reviewState.canCreateReview)))
        // Each call replaces the previous click handler, so a tap reflects the most recent state
        // passed in.
        button.setOnClickListener(
            SafeClickListener(500L) {
                if (reviewState.canCreateReview) {
                    onCreateReviewClickListener?.invoke()
                } else if (reviewState.isReviewed) {
                    Toast.makeText(
                        button.context,
                        R.string.product_review_error_already_reviewed,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        button.context,
                        R.string.product_review_error_not_purchased,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }
}
