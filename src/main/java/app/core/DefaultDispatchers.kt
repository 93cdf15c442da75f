package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Production dispatcher set, mapping the abstraction straight onto the standard coroutine
 * dispatchers.
 */
object DefaultDispatchers : CoroutineDispatchers {
    override val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
    override val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
}
