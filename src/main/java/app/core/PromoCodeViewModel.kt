/*
 * Activates a promo code through a use case and exposes LiveData for a loading flag and for the
 * activation result wrapped in an Event.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

class PromoCodeViewModel(
	dispatchers: CoroutineDispatchers,
	private val activatePromoCodeUseCase: ActivatePromoCodeUseCase,
) : BaseViewModel(dispatchers) {
	private val _loading = MutableLiveData<Boolean>()
	val loading: LiveData<Boolean> = _loading

	private val _result = MutableLiveData<Event<PromoCodeActivationResult>>()
	val result: LiveData<Event<PromoCodeActivationResult>> = _result

	fun activate(code: String) {
		// Runs on Main because LiveData.value may be set only on the main thread; loading turns
		// true before the use case runs and false after it returns.
		launch(Dispatchers.Main) {
			_loading.value = true
			_result.emitSuccess(activatePromoCodeUseCase(code))
			_loading.value = false
		}
	}
}
