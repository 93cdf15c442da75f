/*
 * Wraps a cancellation callback. Both invoke and s end in a compare-and-set of _invoked from 0 to
 * 1, so only the first call runs onCancellation.
 */
package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import app.core.og3

class OnceInvocationHandler(
    val onCancellation: (cause: Throwable?) -> Unit
) : og3() {
    @Volatile
    private var _invoked = 0 // updated through INVOKED_UPDATER
    companion object {
        @JvmField
        val INVOKED_UPDATER: AtomicIntegerFieldUpdater<OnceInvocationHandler> =
            AtomicIntegerFieldUpdater.newUpdater(OnceInvocationHandler::class.java, "_invoked")
    }

    override fun invoke(cause: Throwable?) {
        s(cause)
    }

    override fun s(cause: Throwable?) {
        // the handler runs at most once
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            // Later calls are dropped, along with their cause.
            onCancellation(cause)
        }
    }
}
