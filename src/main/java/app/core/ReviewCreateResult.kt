package app.core

/**
 * What sending a review came to: sent, refused by the server, or refused by the form.
 */
sealed class ReviewCreateResult {
    object Success : ReviewCreateResult()

    data class Error(val message: String) : ReviewCreateResult()

    /**
     * Each flag marks one form field that failed; any number of them may be set at once.
     */
    data class ValidationError(
        val isProsBlank: Boolean,
        val isConsBlank: Boolean,
        val isReviewBlank: Boolean,
        val isRatingMissing: Boolean
    ) : ReviewCreateResult()
}
