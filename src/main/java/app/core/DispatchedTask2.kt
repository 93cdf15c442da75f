package app.core

import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal abstract class DispatchedTask2<in T>(
    /**
     * The mode of resumption which is used by this task.
     */
    @JvmField public var resumeMode: Int
) : TimedTask() {

    public abstract fun getDelegate(): Continuation<T>

    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    public open fun onCancellation(state: Any?, cause: Throwable?) {}

    /**
     * Takes the state of this task.
     * It is invoked once per execution of this task during its run.
     *
     * @see Runnable.run
     */
    public abstract fun takeState(): Any?

    /**
     * Extracts the exceptional cause from the state.
     */
    internal open fun getCompletionCause(e: Any?): Throwable? =
        (e as? CompletedExceptionally)?.cause

    /**
     * Extracts the value from the state.
     * This method should only be invoked if the state is known to represent successful completion.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun <T> unboxState(state: Any?): T = state as T

    /**
     * The delegate, taking the state and the resume all run inside the try, so any throw becomes a
     * fatal exception. The finally block always calls afterTask once.
     */
    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = getDelegate() as DelegatedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            withContinuationContext(continuation, delegate.countOrElement) {
                // The state is taken before the cancellation check, so it is consumed even when
                // the task ends up cancelled.
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val cause = getCompletionCause(state)
                // The job is checked only for a successful state in a cancellable mode, so an
                // exceptional state is delivered as its own failure and not replaced by
                // cancellation.
                val job = if (cause == null && resumeMode.isCancellableMode) context[Job] else null
                if (job != null && !job.isActive) {
                    // An inactive job makes the continuation resume with the job's cancellation
                    // exception, after onCancellation has seen the discarded state.
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (cause != null)
                        continuation.resumeWith(Result.failure(cause))
                    else
                        continuation.resume(unboxState(state))
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * Returns at once when neither exception exists. When both exist, the failure from afterTask
     * is added as suppressed to the main one. The wrapped reason goes to the coroutine exception
     * handler of the delegate's context.
     */
    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val reason = exception ?: finallyException
        val message = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        val cause = FatalCoroutineException(message, reason!!)
        handleCoroutineException(getDelegate().context, cause)
    }
}
