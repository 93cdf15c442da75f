/*
 * Turns an executor thread into a coroutine event loop. The interceptor of runBlocking is handed
 * to the waiting continuation, and the thread stays blocked running that loop until transactionJob
 * completes.
 */
package app.core

import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

class TransactionThreadRunnable(
  private val database: CancellableContinuation<ContinuationInterceptor>,
  private val executor: Executor,
  private val transactionJob: Job
) : Runnable {
  override fun run() {
    runBlocking(EmptyCoroutineContext) {
      val interceptor: ContinuationInterceptor = coroutineContext[ContinuationInterceptor]!!
      database.resume(interceptor)
      transactionJob.join()
    }
  }
}
