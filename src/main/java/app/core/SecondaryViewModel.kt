package app.core

/**
 * The main screen's second view model, shared by its screens.
 */
class SecondaryViewModel(dispatchers: CoroutineDispatchers) : BaseViewModel(dispatchers)
