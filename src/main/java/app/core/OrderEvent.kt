package app.core

/**
 * One-off events of the order screen.
 */
sealed class OrderEvent {
    /**
     * An error carries only its text.
     */
    data class Error(val message: String) : OrderEvent()
}
