/*
 * Adds nothing to BaseViewModel beyond passing the dispatchers on.
 */
package app.core

class ScopedViewModel(dispatchers: CoroutineDispatchers) : BaseViewModel(dispatchers)
