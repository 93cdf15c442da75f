/*
 * Cancellation handler that disposes the wrapped handle, whatever the cause.
 */
package app.core

class DisposeOnCancel(private val handle: DisposableHandle) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
