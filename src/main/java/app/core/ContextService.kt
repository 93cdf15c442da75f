package app.core

/**
 * Records when an in-app update was last offered.
 */
class ContextService(private val contextRepository: ContextRepository) {
    /**
     * Stores the current wall-clock time in milliseconds as the moment of the last offer.
     */
    fun updateInAppUpdateLastRequestTime() {
        contextRepository.inAppUpdateLastRequestTime = System.currentTimeMillis()
    }
}
