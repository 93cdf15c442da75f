package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

/**
 * Arguments of the home screen: the registration result, present only right after sign-up.
 */
data class RegistrationResultArgs(
    val result: RegistrationResultUiModel? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationResultArgs {
            // The class loader must be set before reading, so the result's Parcelable class can be
            // rebuilt.
            bundle.classLoader = RegistrationResultArgs::class.java.classLoader
            // A missing "registrationResult" key gives a null result.
            return RegistrationResultArgs(bundle.getParcelable("registrationResult"))
        }
    }
}
