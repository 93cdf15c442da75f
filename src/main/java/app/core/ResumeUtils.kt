/*
 * Resumes a continuation with a result. A DispatchedContinuation takes a dispatcher-aware path,
 * and any other continuation gets a plain resumeWith. When dispatching is needed, the result is
 * stored as state and the continuation is dispatched. Otherwise it runs on the current thread's
 * event loop, either queued behind an active unconfined run or executed at once with a
 * cancellation check and a thread-context switch.
 */
package app.core

import kotlin.coroutines.Continuation

/***
 * ##### - Properties - #####
 */

@JvmField
val UNDEFINED = MarkerValue("UNDEFINED")
@JvmField
val REUSABLE_CLAIMED = MarkerValue("REUSABLE_CLAIMED")

fun <T> Continuation<T>.dispatchResume(
    result: Result<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    when (this) {
        is DispatchedContinuation -> {
            val taskMode = toState(result, onCancellation)
            if (dispatcher.isDispatchNeeded(context)) {
                this.state = taskMode
                this.mode = 1
                dispatcher.dispatch(context, this)
            } else {
                val eventLoop = ThreadLocalEventLoop.eventLoop()
                // While an unconfined run is active, the continuation is queued, so the outer loop
                // below runs it later instead of nesting it inside the current run.
                if (eventLoop.isUnconfinedActive) {
                    this.state = taskMode
                    this.mode = 1
                    eventLoop.enqueue(this)
                } else {
                    eventLoop.incrementUseCount(unconfined = true)
                    try {
                        val job = context[Job]
                        // If the context's Job is no longer active, the continuation receives that
                        // job's CancellationException instead of the result. Any onCancellation
                        // handler stored in the state is called with that exception first.
                        val cancelled = if (job != null && !job.isActive) {
                            val exception = job.getCancellationException()
                            if (taskMode is CompletedWithCancellation) {
                                taskMode.onCancellation.invoke(exception)
                            }
                            resumeWith(Result.failure(exception))
                            true
                        } else {
                            false
                        }
                        if (!cancelled) {
                            val delegate = continuation
                            val countOrElement = countOrElement
                            val context = delegate.context
                            val oldValue = updateThreadContext(context, countOrElement)
                            // When thread context elements were installed, the undispatched
                            // completion decides in the finally block whether this call restores
                            // them.
                            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                                delegate.updateUndispatchedCompletion(context, oldValue)
                            } else {
                                null
                            }
                            try {
                                continuation.resumeWith(result)
                            } finally {
                                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                    restoreThreadContext(context, oldValue)
                                }
                            }
                        }
                        // Drains the continuations queued by nested resumes on this thread before
                        // the event loop use count is released.
                        while (eventLoop.processUnconfinedEvent()) { /* keep on processing events from local queue */
                        }
                    } catch (pool: Throwable) {
                        handleFatalException(pool, null)
                    } finally {
                        eventLoop.decrementUseCount(unconfined = true)
                    }
                }
            }
        }
        else -> resumeWith(result)
    }
}
