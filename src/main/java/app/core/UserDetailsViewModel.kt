/*
 * Loads the user into the personal-details form and saves the user's changes. onCreate shows the
 * cached user at once, then the server's copy if the fetch succeeds. updateUserDetails sends the
 * draft and shows the user the server returns. Each show rebuilds the form and empties the draft.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.network.evsarix.model.User

/**
 * Personal details: [userDetails] is what the form shows, [draftUserDetails] holds only what the
 * user changed, and only that is sent on save.
 */
class UserDetailsViewModel(
    dispatchers: CoroutineDispatchers,
    private val userRepository: UserRepository,
    val resourceProvider: ResourceProvider
) : BaseViewModel(dispatchers) {

    val userDetailsLiveData = MutableLiveData<UserDetailsForm>()
    var userDetails = UserDetailsForm()
    var draftUserDetails = UserDetailsForm()
    val loading = MutableLiveData<Boolean>()
    val mutableResult = MutableLiveData<Event<UserDetailsResult>>()
    val result: LiveData<Event<UserDetailsResult>> = mutableResult

    /**
     * A new formatter on each use, so no SimpleDateFormat instance is shared between calls.
     */
    private val dateFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onCreate() {
        show(userRepository.getCachedUser())
        // A failed fetch leaves the cached user showing. A successful one also empties the draft,
        // dropping edits made while the fetch ran.
        launch(Dispatchers.Main) {
            val fetched = userRepository.fetchUser()
            if (fetched is Result.Success) {
                userRepository.saveUser(fetched.value)
                show(fetched.value)
            }
        }
    }

    fun onNothingChanged() = postCommand(MatchResult.Empty)

    fun updateUserDetails() {
        val draft = draftUserDetails
        // Only fields the user changed are non-null. For example, 2 March 1990 goes as
        // "1990-03-02" and Gender.Female as "female".
        val request = UserUpdateRequest2(
            firstName = draft.firstName,
            lastName = draft.lastName,
            phoneNumber = draft.phone,
            email = draft.email,
            birthdate = draft.birthDate?.let(dateFormat::format),
            gender = draft.gender?.value
        )
        loading.value = true
        launch(Dispatchers.Main) {
            when (val saved = userRepository.updateUser(request)) {
                is Result.Success -> {
                    userRepository.saveUser(saved.value)
                    // Also empties the draft, so a second save sends only changes made after this
                    // one.
                    show(saved.value)
                    mutableResult.emitSuccess(UserDetailsResult.Saved)
                }
                is Result.Failure -> {
                    // Invalid input gets its own message, and any other failure gets the generic
                    // loading error.
                    val text = if (saved.error is ErrorState.InvalidInput) {
                        resourceProvider.getString(R.string.user_details_error_invalid)
                    } else {
                        resourceProvider.getString(R.string.error_loading_data)
                    }
                    mutableResult.emitSuccess(UserDetailsResult.ShowMessage(text))
                }
            }
            // Reached after both branches, so the loading flag clears on success and on failure
            // alike.
            loading.value = false
        }
    }

    private fun show(user: User) {
        // An unparseable birth date becomes null instead of failing. Any gender other than "male"
        // or "female" also becomes null.
        userDetails = UserDetailsForm(
            firstName = user.firstName,
            lastName = user.lastName,
            phone = user.phoneNumber,
            email = user.email,
            birthDate = user.birthdate?.let { runCatching { dateFormat.parse(it) }.getOrNull() },
            gender = when (user.gender) {
                "male" -> Gender.Male()
                "female" -> Gender.Female()
                else -> null
            }
        )
        draftUserDetails = UserDetailsForm()
        userDetailsLiveData.value = userDetails
    }
}
