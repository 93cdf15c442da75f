/*
 * View model that publishes a LoadOptions result through emitSuccess on a private MutableLiveData.
 * Observers see it only through the read-only result property.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ResultViewModel(
    dispatchers: CoroutineDispatchers
) : BaseViewModel(dispatchers) {

    private val _result = MutableLiveData<Event<LoadOptions>>()
    val result: LiveData<Event<LoadOptions>>
        get() = _result

    fun sendResult(options: LoadOptions) = _result.emitSuccess(options)
}
