/*
 * Navigation arguments of the questionnaire; its only argument, the registration result, is
 * optional and null when the bundle lacks it.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

data class QuestionnaireArgs(
    val source: RegistrationResultUiModel? = null
) : NavArgs {

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireArgs {
            bundle.setClassLoader(QuestionnaireArgs::class.java.classLoader)
            val __source : RegistrationResultUiModel?
            if (bundle.containsKey("source")) {
                // The value can be read only if its type is Parcelable or Serializable; otherwise
                // the read fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RegistrationResultUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationResultUiModel::class.java)) {
                    // A null stored under the key stays null through the nullable cast.
                    __source = bundle.get("source") as RegistrationResultUiModel?
                } else {
                    throw UnsupportedOperationException(RegistrationResultUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, the same as the constructor default.
                __source = null
            }
            return QuestionnaireArgs(__source)
        }
    }
}
