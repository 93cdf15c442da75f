package app.core

/**
 * A list entry whose tap passes [item] on.
 */
interface ClickableItem<T> {
    /**
     * The value handed to the tap handler.
     */
    val item: T
}
