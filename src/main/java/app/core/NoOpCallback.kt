/*
 * Callback that does nothing on completion and reports a size of zero.
 */
package app.core

internal object NoOpCallback : TaskCallback {
    override fun onComplete() = Unit
    override fun size() = 0
}
