package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

/**
 * Registers a user by e-mail and password, or signs in through VK or Facebook.
 */
class RegistrationViewModel(
    dispatchers: CoroutineDispatchers,
    private val userRepository: UserRepository,
    private val initializeUserUseCase: InitializeUserUseCase,
    val analytics: Analytics,
    val repository: SocialAuthRepository,
    val router: RegistrationRouter,
) : BaseViewModel(dispatchers) {

    /**
     * This is the same instance as router.
     */
    val resultMapper: RegistrationRouter = router

    val loading = MutableLiveData(false)

    /** A signed-out user has no bottom navigation. */
    val bottomNavigationVisible: LiveData<Boolean> = MutableLiveData(false)

    val mutableRegistrationResult = MutableLiveData<Event<RegistrationResult>>()

    val registrationResult: LiveData<Event<RegistrationResult>> = mutableRegistrationResult

    /**
     * Navigation commands from the screen go straight to navigate.
     */
    fun processResult(command: NavigationCommand) = navigate(command)

    /** Runs on the main thread, as it sets the screen's LiveData. */
    suspend fun register(email: String, password: String) = withContext(Dispatchers.Main) {
        loading.value = true
        val result = userRepository.createUser(email, password)
        // Loading ends before the result is handled, on success and on failure alike.
        loading.value = false
        when (result) {
            is Result.Success -> {
                // The new user is initialized before the success is tracked and the screen moves
                // on.
                initializeUserUseCase.initialize(result.value, false)
                analytics.track(RegistrationSuccessEvent("email"))
                // Dismissed is emitted before navigating, so the screen handles it while it is
                // still shown.
                mutableRegistrationResult.emitSuccess(RegistrationResult.Dismissed)
                // The home result carries the new account's starting balance as its bonus.
                navigate(router.success(RegistrationResultUiModel(bonus = result.value.balance)))
            }
            is Result.Failure -> mutableRegistrationResult.emitSuccess(
                when (val error = result.error) {
                    // A 422 answer names the fields the server refused.
                    is ErrorState.InvalidInput -> RegistrationResult.ServerValidationErrors(error.reasons)
                    else -> RegistrationResult.RegistrationError(error.error)
                }
            )
        }
    }
}
