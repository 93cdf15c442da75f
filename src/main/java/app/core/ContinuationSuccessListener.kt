/*
 * Bridges a Play Core task's success callback into a coroutine by resuming the waiting
 * continuation with the task result.
 */
package app.core

import com.google.android.play.core.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ContinuationSuccessListener<ResultT>(private val continuation: kotlinx.coroutines.CancellableContinuation<ResultT>) : OnSuccessListener<ResultT> {

    public override fun onSuccess(taskSnapshot: ResultT) {
        continuation.resume(taskSnapshot)
    }
}
