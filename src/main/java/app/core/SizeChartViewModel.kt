/*
 * A view model that adds nothing to BaseViewModel.
 */
package app.core

class SizeChartViewModel(dispatchers: CoroutineDispatchers) : BaseViewModel(dispatchers)
