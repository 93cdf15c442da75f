package app.core

/**
 * No-operation int consumer.
 */
object NoOpIntConsumer : (Int) -> Unit {
    /**
     * Used where a quantity callback is required but changes should be ignored.
     */
    override fun invoke(count: Int) {
        // Intentionally empty
    }
}
