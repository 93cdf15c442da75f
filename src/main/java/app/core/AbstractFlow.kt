/*
 * Each collection wraps the collector in a SafeCollector bound to the calling coroutine's context
 * and runs the BlockFlow block against it. releaseIntercepted then runs in finally, whether the
 * block completes or throws.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Runs the flow's block against the safe collector
            (this as BlockFlow<T>).block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
