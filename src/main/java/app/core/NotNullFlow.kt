/*
 * Wraps a flow of nullable values and passes only the non-null ones on, in order.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullFlow<T : Any>(
    private val upstream: Flow<T?>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(NotNullCollector(collector))
    }

    private class NotNullCollector<T : Any>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<T?> {

        /**
         * A null value is skipped, and nothing is emitted downstream for it.
         */
        override suspend fun emit(value: T?) {
            if (value != null) {
                downstream.emit(value)
            }
        }
    }
}
