/*
 * Flow wrapper that runs a suspend action on each upstream value before passing it downstream.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnEachFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend (value: T) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The action runs first, so if it throws, the value is never emitted and
                // collection stops.
                action(value)
                collector.emit(value)
            }
        })
    }
}
