/*
 * Coroutine-backed job whose result can be awaited, or read directly once done. await returns or
 * throws at once when the state is already final; otherwise it registers interest and suspends
 * until a completion handler resumes it. getCompleted reads the final state without waiting.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

open class DeferredJob<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : BaseCoroutine<T>(parentContext, true, active), Deferred<T> {
    override suspend fun await(): T {
        // Fast path: no suspension is needed if the job is already complete.
        while (true) {
            val state = nextState()
            if (state !is Incomplete) {
                // already complete -- just return result
                if (state is CompletedExceptionally) {
                    throw state.cause
                }
                return unboxState(state) as T
            }

            // Only a non-negative result leaves the loop to suspend; otherwise the state is read
            // again.
            if (registerAwait(state) >= 0) {
                break
            }
        }


        // invokeImmediately lets the handler resume the continuation even if the job finishes
        // between registration and this call.
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = JobBase.AwaitContinuation(uCont.intercepted(), this)
            cont.initCancellability()
            val jobHeader = invokeOnCompletion(
                onCancelling = false,
                invokeImmediately = true,
                handler = ResumeAwaitOnCompletion(cont)
            )

            cont.invokeOnCancellation(DisposeOnCancel(jobHeader))
            cont.getResult()
        }
    }

    /**
     * Fails through error, that is with IllegalStateException, when called before completion, and
     * rethrows the stored cause for a failed job.
     */
    override fun getCompleted(): T {
        val state = nextState()
        if (state is Incomplete) {
            error("This job has not completed yet")
        }
        if (state is CompletedExceptionally) {
            throw state.cause
        }
        return unboxState(state) as T
    }
}
