/*
 * View model of the password-restore screen: restorePassword sends the e-mail through the user
 * repository and turns the result into a one-off event, either passwordRestored or a global error
 * message. The screen reports field errors through emitPasswordRestoreError. Each output is a
 * read-only LiveData over a private mutable one.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

/**
 * Asks the server to send a password-restore e-mail.
 */
class PasswordRestoreViewModel(
    dispatchers: CoroutineDispatchers,
    private val userRepository: UserRepository,
) : BaseViewModel(dispatchers) {

    /**
     * Starts as true, so the screen hides the bottom navigation from its first observation;
     * nothing here changes it.
     */
    private val mutableShouldRemoveBottomNavigation = MutableLiveData(true)
    val shouldRemoveBottomNavigation: LiveData<Boolean> = mutableShouldRemoveBottomNavigation

    private val mutablePasswordRestored = MutableLiveData<Event<Unit>>()
    val passwordRestored: LiveData<Event<Unit>> = mutablePasswordRestored

    /**
     * Holds a string resource id or null, passed on as given.
     */
    private val mutablePasswordRestoreError = MutableLiveData<Event<Int?>>()
    val passwordRestoreError: LiveData<Event<Int?>> = mutablePasswordRestoreError

    private val mutableGlobalErrorMessage = MutableLiveData<Event<String>>()
    val globalErrorMessage: LiveData<Event<String>> = mutableGlobalErrorMessage

    fun emitPasswordRestoreError(errorResId: Int?) = mutablePasswordRestoreError.emitSuccess(errorResId)

    fun restorePassword(email: String) {
        // Runs on the main dispatcher, so the results reach the LiveData on the main thread.
        launch(Dispatchers.Main) {
            when (val result = userRepository.restorePassword(email)) {
                is Result.Success -> mutablePasswordRestored.emitSuccess(Unit)
                // A 422 carries the server's reasons, which the error text joins.
                is Result.Failure -> mutableGlobalErrorMessage.emitSuccess(result.error.error)
            }
        }
    }
}
