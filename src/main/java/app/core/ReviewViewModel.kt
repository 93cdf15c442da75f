package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Exposes loading and creation result as read-only LiveData; the result is wrapped in Event so it
 * is handled once.
 */
class ReviewViewModel(
        dispatchers: CoroutineDispatchers,
        val createReviewUseCase: CreateReviewUseCase
) : BaseViewModel(dispatchers) {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _createResult = MutableLiveData<Event<CreateReviewResult>>()
    val createResult: LiveData<Event<CreateReviewResult>> = _createResult
}
