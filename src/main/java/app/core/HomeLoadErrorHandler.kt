/*
 * Posts the given message as an event to a view model's messages LiveData; every Throwable is
 * handled alike, whatever its type.
 */
package app.core

import androidx.lifecycle.MutableLiveData

class HomeLoadErrorHandler(private val mutableMessages: MutableLiveData<Event<String?>>) {

	suspend fun handle(error: Throwable, errorMessage: String) = when (error) {
		else -> mutableMessages.emitSuccess(errorMessage)
	}

	companion object {
		operator fun invoke(viewModel: ItemsViewModel): HomeLoadErrorHandler {
			return HomeLoadErrorHandler(viewModel.mutableMessages)
		}
	}
}
