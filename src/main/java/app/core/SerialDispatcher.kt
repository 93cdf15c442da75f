/*
 * Dispatches coroutines to a serial task queue, detouring through the main immediate dispatcher
 * when needed.
 */
package app.core

import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SerialDispatcher : CoroutineDispatcher() {

    private val queue = TaskDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Objects.requireNonNull(queue)
        // A dispatch goes through the main immediate dispatcher when the context needs a dispatch
        // there or the queue is busy; the wrapped runnable carries the queue and context along.
        if (Dispatchers.Main.immediate.isDispatchNeeded(context) || queue.isBusy()) {
            Dispatchers.Main.immediate.dispatch(context, DispatchedRunnable(queue, context, block))
        } else {
            // Otherwise the block is enqueued directly onto the queue.
            queue.enqueue(block)
        }
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // Applies the same test as dispatch, so coroutines are dispatched under exactly the
        // conditions dispatch detours.
        return Dispatchers.Main.immediate.isDispatchNeeded(context) || queue.isBusy()
    }

}
