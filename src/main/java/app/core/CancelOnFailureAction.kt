/*
 * Cancels the wrapped job each time it is invoked, ignoring the throwable, null included.
 */
package app.core

import kotlinx.coroutines.Job

class CancelOnFailureAction(private val job: Job) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        job.cancel()
    }
}
