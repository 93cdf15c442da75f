/*
 * Concrete BaseViewModel built only from coroutine dispatchers.
 */
package app.core

class DispatcherScopedUseCase(dispatchers: CoroutineDispatchers) : BaseViewModel(dispatchers)
