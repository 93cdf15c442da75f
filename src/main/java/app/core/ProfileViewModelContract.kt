package app.core

import androidx.lifecycle.LiveData
import ru.evsarix.evsarix.data.model.ui.profile.ProfileUiModel

/**
 * Exposes the profile model and error messages wrapped in Event as LiveData.
 */
interface ProfileViewModelContract {
    val profile: LiveData<ProfileUiModel>

    val errorMessage: LiveData<Event<String>>
}
