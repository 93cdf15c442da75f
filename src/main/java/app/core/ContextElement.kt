package app.core

import kotlin.coroutines.CoroutineContext

/**
 * Base element for coroutine context
 */
abstract class ContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
