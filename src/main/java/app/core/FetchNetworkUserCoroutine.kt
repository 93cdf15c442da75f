/*
 * Coroutine body that fetches the user through the network use case and publishes either the
 * mapped profile UI model or the failure's error text to the view model.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class FetchNetworkUserCoroutine(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        val result = viewModel.updateUserInfoUseCase.getNetworkUser()
        when (result) {
            is Result.Failure -> {
                viewModel.messageLiveData.emitSuccess(result.error.error)
            }
            is Result.Success -> {
                // postValue allows this to run off the main thread.
                viewModel.profileLiveData.postValue(viewModel.profileMapper.toProfileUiModel(result.value))
            }
        }
    }
}
