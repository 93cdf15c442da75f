package app.core

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Completes the continuation with the callable's result, or with the exception it threw
internal fun callAndResume(
    continuation: CancellableContinuation<Any?>,
    callable: Callable<Any?>
) {
    // The callable runs on the calling thread. Any Throwable it raises, errors included, resumes
    // the continuation with that exception.
    try {
        continuation.resume(callable.call())
    } catch (throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }
}
