/*
 * A profile view model that keeps mutable live data internally but exposes only read-only LiveData
 * through its contract. onStart launches both the profile load and the network user fetch.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import ru.evsarix.evsarix.data.model.ui.profile.ProfileUiModel

class ProfileViewModel(
    dispatchers: CoroutineDispatchers,
    val userRepository: UserRepository,
    val updateUserInfoUseCase: CheckoutRepository,
    val profileMapper: ProfileMapper
) : BaseViewModel(dispatchers), ProfileViewModelContract {

    /**
     * These are internal so code in the same module can write to them, while observers see only
     * the LiveData getters below.
     */
    internal val profileLiveData = MutableLiveData<ProfileUiModel>()
    internal val messageLiveData = MutableLiveData<Event<String>>()

    override val errorMessage: LiveData<Event<String>>
        get() = messageLiveData

    override val profile: LiveData<ProfileUiModel>
        get() = profileLiveData

    override fun onStart() {
        launch(block = LoadProfileTask(this, null))
        launch(block = FetchNetworkUserCoroutine(this))
    }
}
