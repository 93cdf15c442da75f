/*
 * Links a coroutine's completion to the caller waiting on it through one atomic decision field;
 * whichever of resumeDirect and awaitResult gets there first decides the path. If completion comes
 * first, the state becomes RESUMED and awaitResult returns the result at once, throwing the cause
 * of a CompletedExceptionally. If waiting comes first, the state becomes SUSPENDED and the later
 * completion resumes the intercepted delegate.
 */
package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

private const val UNDECIDED = 0
private const val SUSPENDED = 1
private const val RESUMED = 2

class ResumableContinuation<T>(
    context: CoroutineContext,
    delegate: Continuation<T>
) : ScopeCoroutine<T>(context, delegate) {

    override fun resumeDirect(value: Any?) {
        // Loops because compareAndSet can lose to a concurrent awaitResult; a second resume
        // reaches the error.
        while (true) {
            when (_decision) {
                UNDECIDED -> if (decisionUpdater.compareAndSet(this, UNDECIDED, RESUMED)) return
                SUSPENDED -> break
                else -> error("Already resumed")
            }
        }

        delegate.intercepted().resumeCancellableWith(recoverResult(value, delegate))
    }

    fun awaitResult(): Any? {
        while (true) {
            when (_decision) {
                UNDECIDED -> if (decisionUpdater.compareAndSet(this, UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
                RESUMED -> break
                else -> error("Already suspended")
            }
        }

        return when (val result = getResult().asAny()) {
            is CompletedExceptionally -> throw result.cause
            else -> result
        }
    }

    override fun onCompleted(value: Any?) {
        resumeDirect(value)
    }

    companion object {
        private val decisionUpdater: AtomicIntegerFieldUpdater<ResumableContinuation<*>> =
            AtomicIntegerFieldUpdater.newUpdater(
                ResumableContinuation::class.java,
                "_decision"
            )
    }

    @Volatile private var _decision: Int = UNDECIDED
}
