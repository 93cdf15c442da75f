package app.core

/**
 * A navigator that lets the screen go.
 */
interface Releasable {
    /**
     * Called when the screen is let go.
     */
    fun release()
}
