/*
 * Supplies the IO and default coroutine dispatchers behind one interface.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineDispatchers {
    fun ioDispatcher(): CoroutineDispatcher
    fun defaultDispatcher(): CoroutineDispatcher
}
