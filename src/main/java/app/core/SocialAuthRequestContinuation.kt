/*
 * Runs a social sign-in request for the registration view model, with loading shown while the
 * suspending block runs. It then maps the result to analytics, registration events and a result
 * message.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

internal suspend fun RegistrationViewModel.makeSocialAuthRequest(block: suspend () -> SocialAuthResult, socialType: AuthMethod) {
    loading.value = true
    val result = block()
    loading.value = false
    when (result) {
        is SocialAuthResult.Success -> {
            // Only a new account from VK or Facebook counts as a registration. Existing users, and
            // new users from any other method, are tracked as a login.
            if (result.isNew && socialType == AuthMethod.SOCIAL_VK) {
                analytics.track(RegistrationSuccessEvent("social_vk"))
            } else if (result.isNew && socialType == AuthMethod.SOCIAL_FACEBOOK) {
                analytics.track(RegistrationSuccessEvent("social_facebook"))
            } else {
                analytics.track(LoginEvent)
            }
            mutableRegistrationResult.emitSuccess(RegistrationResult.Dismissed)
            // Dismissal is emitted first. New users then get a success that carries their bonus,
            // and all others get the failure mapping.
            processResult(
                if (result.isNew) resultMapper.success(RegistrationResultUiModel(bonus = result.bonus))
                else resultMapper.failure()
            )
        }
        is SocialAuthResult.Unauthorized -> {
            mutableRegistrationResult.emitSuccess(RegistrationResult.SocialAuthenticationError(R.string.error_unauthorized))
        }
        is SocialAuthResult.Error -> {
            mutableRegistrationResult.emitSuccess(RegistrationResult.SocialAuthenticationError(R.string.error_loading_data))
        }
    }
}
