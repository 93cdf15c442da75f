/*
 * Casts a coroutine context element to FilterResult, giving null for null or any other type.
 */
package app.core

import kotlin.coroutines.CoroutineContext

object ItemFilter : (CoroutineContext.Element?) -> FilterResult? {
    override fun invoke(element: CoroutineContext.Element?): FilterResult? {
        return element as? FilterResult
    }
}
