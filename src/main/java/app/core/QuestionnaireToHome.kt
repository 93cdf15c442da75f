/*
 * Navigation direction to the home destination. It carries an optional registration result in its
 * arguments under the key "registrationResult".
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

data class QuestionnaireToHome(
    val registrationResult: RegistrationResultUiModel? = null
) : NavDirections {
    override fun getActionId(): Int
        = R.id.questionnaire_to_home

    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The check tests the declared class, not the value, so a null result is still put
            // under the key. If the class were neither Parcelable nor Serializable, the bundle
            // would stay empty.
            if (Parcelable::class.java.isAssignableFrom(RegistrationResultUiModel::class.java)) {
                result.putParcelable("registrationResult", this.registrationResult as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationResultUiModel::class.java)) {
                result.putSerializable("registrationResult", this.registrationResult as Serializable?)
            }
            return result
        }
}
