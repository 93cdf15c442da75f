package app.core

/**
 * An update is offered at most once in [InAppUpdateViewModel.UPDATE_CHECK_INTERVAL].
 */
class CanRequestInAppUpdateUseCase(private val contextRepository: ContextRepository) {
    /**
     * Inclusive: exactly one interval after the last request already allows another.
     */
    fun canRequest(): Boolean =
        System.currentTimeMillis() - contextRepository.inAppUpdateLastRequestTime >= InAppUpdateViewModel.UPDATE_CHECK_INTERVAL
}
