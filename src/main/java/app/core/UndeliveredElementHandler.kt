/*
 * Cancellation callback that returns an undelivered element to its handler and reports any
 * resulting error.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class UndeliveredElementHandler<E>(
    private val onCancellation: (E) -> Unit,
    private val element: E,
    private val context: CoroutineContext
) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        // Any error from the handler is returned by this call rather than thrown; only a non-null
        // one is reported to the context.
        val error = onCancellation.catchUndeliveredElement(element, null)

        if (error != null) {
            context.reportUncaught(error)
        }
    }
}
