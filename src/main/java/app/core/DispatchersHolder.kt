package app.core

/**
 * Open so subclasses share one injected dispatcher set.
 */
open class DispatchersHolder(val dispatchers: CoroutineDispatchers)
