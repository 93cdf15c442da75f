package app.core

/**
 * Whether the user may review an item variant: only a purchased variant not yet reviewed.
 */
data class ReviewState(val isPurchased: Boolean, val isReviewed: Boolean) {
    /**
     * For example, a purchased variant that has already been reviewed gives false.
     */
    val canCreateReview: Boolean get() = isPurchased && !isReviewed
}
