package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the stored user at once, before the network refresh answers.
 */
class LoadProfileTask(
    private val viewModel: ProfileViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        val user = viewModel.userRepository.getCachedUser()
        // Uses postValue rather than setValue, so this may run off the main thread.
        viewModel.profileLiveData.postValue(viewModel.profileMapper.toProfileUiModel(user))
    }
}
