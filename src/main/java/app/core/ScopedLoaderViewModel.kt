/*
 * Adds nothing to BaseViewModel; it only passes the dispatchers through.
 */
package app.core

class ScopedLoaderViewModel(dispatchers: CoroutineDispatchers) : BaseViewModel(dispatchers)
