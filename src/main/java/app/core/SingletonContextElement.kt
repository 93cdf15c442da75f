/*
 * Context element that serves as its own key, so a CoroutineContext holds at most one instance of
 * it.
 */
package app.core

import kotlin.coroutines.CoroutineContext

object SingletonContextElement : CoroutineContext.Element,
    CoroutineContext.Key<SingletonContextElement> {
    override val key: CoroutineContext.Key<*>
        get() = SingletonContextElement
}
