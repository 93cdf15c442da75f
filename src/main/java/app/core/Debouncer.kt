/*
 * Runs only the last block in a burst of calls. Each call cancels the pending job and schedules
 * its block after a delay, 300 ms by default.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debouncer(private val coroutineScopeReceiver: () -> CoroutineScope?) {

    private var job: Job? = null

    fun debounce(delay: Long = DELAY_DEFAULT, block: suspend () -> Unit) {
        // Cancels any pending job before scheduling a new one.
        job?.cancel()

        // If the receiver returns no scope, job becomes null and the block is dropped without
        // running.
        job = coroutineScopeReceiver()?.launch {
            delay(delay)
            block()
        }
    }

    companion object {
        private const val DELAY_DEFAULT = 300L
    }
}
