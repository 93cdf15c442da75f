/*
 * Runs email, VK or Facebook login, with progress shown through isLoading and one-shot commands
 * through result. On success it tracks analytics, hides the keyboard and navigates. On failure it
 * only emits an error message command.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

class LoginViewModel(
    dispatchers: CoroutineDispatchers,
    val navigation: LoginNavigator,
    val analyticsManager: Analytics,
    val loginUseCase: LoginUseCase,
    val vkLoginUseCase: VkLoginUseCase,
    val facebookLoginUseCase: FacebookLoginUseCase,
) : BaseViewModel(dispatchers) {

    val loadingState = MutableLiveData<Boolean>()

    val isLoading: LiveData<Boolean> = loadingState

    val resultState = MutableLiveData<Event<LoginCommand>>()

    val result: LiveData<Event<LoginCommand>> = resultState

    /**
     * Lets callers push a command into the same event stream that the login flow uses.
     */
    fun postCommand(command: LoginCommand) = resultState.emitSuccess(command)

    fun makeAuthRequest(method: AuthMethod, request: AuthRequest) {
        // Running on the main dispatcher lets LiveData values be set directly rather than posted.
        launch(Dispatchers.Main) {
            loadingState.value = true
            val authResult = when (request) {
                is EmailPasswordAuth -> loginUseCase(request.email, request.password)
                is VkAuth -> vkLoginUseCase(request.data.token, request.data.email.orEmpty())
                is FacebookAuth -> facebookLoginUseCase(request.token)
            }
            // Loading is cleared before the result is handled, so it ends for success and for both
            // error kinds.
            loadingState.value = false
            when (authResult) {
                is AuthResult.Success -> {
                    // Registration events are tracked only for VK and Facebook. A new account made
                    // with any other method, and every login of an existing account, is tracked as
                    // LoginEvent.
                    when {
                        authResult.registered && method == AuthMethod.SOCIAL_VK -> {
                            analyticsManager.track(RegistrationSuccessEvent("social_vk"))
                        }
                        authResult.registered && method == AuthMethod.SOCIAL_FACEBOOK -> {
                            analyticsManager.track(RegistrationSuccessEvent("social_facebook"))
                        }
                        else -> {
                            analyticsManager.track(LoginEvent)
                        }
                    }
                    resultState.emitSuccess(LoginCommand.HideKeyboard)
                    // New accounts go to the registration result screen with their bonus, and
                    // existing accounts go to the after-login destination.
                    navigate(
                        if (authResult.registered) {
                            navigation.toRegistrationResult(
                                RegistrationResultUiModel(
                                    authResult.bonus
                                )
                            )
                        } else {
                            navigation.toAfterLogin()
                        }
                    )
                }
                is AuthResult.Error -> resultState.emitSuccess(LoginCommand.ShowError(R.string.error_loading_data))
                is AuthResult.Unauthorized -> resultState.emitSuccess(LoginCommand.ShowError(R.string.error_unauthorized))
            }
        }
    }
}
