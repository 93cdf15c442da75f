/*
 * Sealed state whose only case carries a ReviewInfo to launch the review flow.
 */
package app.core

import com.google.android.play.core.review.ReviewInfo

sealed class ReviewFlowState {
    data class LaunchReviewFlow(val reviewInfo: ReviewInfo) : ReviewFlowState()
}
