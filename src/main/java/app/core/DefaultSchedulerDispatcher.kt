/*
 * Coroutine dispatcher that hands each block to a jk3 scheduler built from the pool sizes,
 * keep-alive time and name. If that scheduler throws RejectedExecutionException, the block goes to
 * mf3.h instead.
 */
package app.core

import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext
import app.core.dg3
import app.core.jk3
import app.core.mf3
import app.core.pk3
import app.core.uk3

open class DefaultSchedulerDispatcher(
    val corePoolSize: Int = uk3.b,
    val maxPoolSize: Int = uk3.c,
    val schedulerName: String = "DefaultDispatcher"
) : dg3() {
    private fun createInstance(): jk3 {
        return jk3(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)
    }
    val idleWorkerKeepAliveNs = uk3.d

    /**
     * This property is declared after idleWorkerKeepAliveNs, so createInstance reads a keep-alive
     * value that is already initialized.
     */
    var coroutineScheduler = createInstance()

    override fun L(context: CoroutineContext, block: Runnable) {
        try {
            coroutineScheduler.d(block, pk3.a, false)
        } catch (e: RejectedExecutionException) {
            mf3.h.C0(block)
        }
    }
}
