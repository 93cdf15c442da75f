/*
 * Holds the state of the review form. createReview checks the fields locally and sends only a
 * complete form through CreateReviewUseCase. Results reach the screen through createResult as
 * Event-wrapped ReviewCreateResult values: a validation error, success or server error.
 */
package app.core

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ReviewViewModel(
        dispatchers: CoroutineDispatchers,
        val createReviewUseCase: CreateReviewUseCase
) : BaseViewModel(dispatchers) {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _createResult = MutableLiveData<Event<ReviewCreateResult>>()
    val createResult: LiveData<Event<ReviewCreateResult>> = _createResult

    /**
     * Pros, cons, text and a rating are all needed; a form that lacks one is refused without a
     * call to the server.
     */
    fun createReview(itemVariantId: Int, pros: String, cons: String, message: String, rating: Float) {
        // All four flags are computed at once, so one result reports every missing field. A rating
        // of 0 or below, such as 0f, counts as missing.
        val validation = ReviewCreateResult.ValidationError(
            isProsBlank = pros.isBlank(),
            isConsBlank = cons.isBlank(),
            isReviewBlank = message.isBlank(),
            isRatingMissing = rating <= 0f
        )
        if (validation.isProsBlank || validation.isConsBlank || validation.isReviewBlank || validation.isRatingMissing) {
            _createResult.emitSuccess(validation)
            return
        }
        // On the main dispatcher the LiveData values are set directly, and loading goes back to
        // false after either outcome.
        launch(Dispatchers.Main) {
            _loading.value = true
            when (val result = createReviewUseCase(itemVariantId, pros, cons, message, rating)) {
                is Result.Success -> _createResult.emitSuccess(ReviewCreateResult.Success)
                is Result.Failure -> _createResult.emitSuccess(ReviewCreateResult.Error(result.error.error))
            }
            _loading.value = false
        }
    }
}
