/*
 * Lets subclasses run a suspending block on the injected default dispatcher and get its result
 * back.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

open class DispatchersHolder(val dispatchers: CoroutineDispatchers) {

    suspend fun <T> withDefault(block: suspend CoroutineScope.() -> T): T =
        withContext(dispatchers.defaultDispatcher(), block)
}
