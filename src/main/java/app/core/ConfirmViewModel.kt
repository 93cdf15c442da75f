/*
 * Validates the form synchronously and emits the field errors on every call. The coroutine starts
 * only when there are no errors. It checks the old password by authenticating with the cached
 * user's email. Only on success does it update the password and signal completion through
 * actionState. In every case the finally step runs the reset job.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.R

/**
 * Change of the signed-in user's password: the form is checked here, the current password by
 * logging in with it, then the new one is saved on the server.
 */
class ConfirmViewModel(
    dispatchers: CoroutineDispatchers,
    private val userRepository: UserRepository
) : BaseViewModel(dispatchers) {

    val loadingState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<Event<PasswordErrors>>()
    val actionState = MutableLiveData<Event<Unit>>()
    val messageState = MutableLiveData<Event<String>>()

    fun changePassword(oldPassword: String, newPassword: String, newPassword2: String) {
        // For example, old "" with new and repeat both "abc12" flags the old and new fields, since
        // the new password must be at least six characters. The repeat field passes because it
        // matches.
        val errors = PasswordErrors(
            oldPasswordError = if (oldPassword.isEmpty()) R.string.error_password_format else null,
            newPasswordError = if (newPassword.length < 6) R.string.error_password_format else null,
            newPassword2Error = if (newPassword2 != newPassword) R.string.password_change_error_mismatch else null
        )
        // Emitted even when every field is null, so the screen clears errors from an earlier
        // attempt.
        resultState.emitSuccess(errors)
        if (errors.hasErrors) return
        loadingState.value = true
        launch(Dispatchers.Main) {
            try {
                val email = userRepository.getCachedUser().email
                // A failed authentication only flags the old-password field and does not update
                // anything.
                when (userRepository.authenticate(email, oldPassword)) {
                    is Result.Failure -> resultState.emitSuccess(
                        PasswordErrors(oldPasswordError = R.string.password_change_error_old)
                    )
                    is Result.Success -> {
                        // If this throws, the catch handles it and actionState is not emitted.
                        userRepository.updateUserPassword(newPassword)
                        actionState.emitSuccess(Unit)
                    }
                }
            } catch (e: Exception) {
                PasswordChangeContinuation(this@ConfirmViewModel).invoke(e, e.message.orEmpty())
            } finally {
                PasswordChangeResetJob(this@ConfirmViewModel).run()
            }
        }
    }
}

/**
 * A string resource per password field, null where the field is right.
 */
data class PasswordErrors(
    val oldPasswordError: Int? = null,
    val newPasswordError: Int? = null,
    val newPassword2Error: Int? = null
) {
    /**
     * True when any of the three fields carries a resource.
     */
    val hasErrors: Boolean get() = oldPasswordError != null || newPasswordError != null || newPassword2Error != null
}
