package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PromoCodeViewModel(
	dispatchers: CoroutineDispatchers,
	private val activatePromoCodeUseCase: ActivatePromoCodeUseCase,
) : BaseViewModel(dispatchers) {
	private val _loading = MutableLiveData<Boolean>()
	val loading: LiveData<Boolean> = _loading

	/**
	 * Wrapping in Event lets observers consume each activation result once, so re-observing after
	 * rotation doesn't replay it.
	 */
	private val _result = MutableLiveData<Event<ActivatePromoCodeResult>>()
	val result: LiveData<Event<ActivatePromoCodeResult>> = _result
}
