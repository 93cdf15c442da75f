/*
 * Runnable that resumes the continuation with Unit, undispatched on target, so it continues on the
 * thread that runs it.
 */
package app.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

class ResumeRunnable(
    private val target: CoroutineDispatcher,
    private val continuation: CancellableContinuation<Unit>
) : Runnable {

    override fun run() {

        with(continuation) { target.resumeUndispatched(value = Unit) }
    }
}
