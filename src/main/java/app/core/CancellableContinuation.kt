/*
 * Declares a Continuation that adds resume attempts returning a result value, resuming through a
 * given dispatcher, and cancellation handlers; only the contract is defined here.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

public interface CancellableContinuation<in T> : Continuation<T> {
    fun tryResumeWithHandler(value: T, idempotent: Any?, onCancellation: (cause: Throwable) -> Unit): Any?

    fun tryResumeIdempotent(value: T, idempotent: Any?): Any?

    fun dispatchResume(dispatcher: CoroutineDispatcher, value: T)

    fun invokeOnCancellation(handler: (cause: Throwable) -> Unit)

    fun tryResumeWithException(exception: Throwable): Any?

    fun resumeNow(value: Any?)
}
