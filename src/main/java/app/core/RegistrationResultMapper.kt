package app.core

import ru.evsarix.evsarix.models.home.RegistrationResultUiModel
import app.core.iw3
import app.core.nx3

class RegistrationResultMapper : SettingsStore {

    override fun mapToResult(registrationResult: RegistrationResultUiModel): nx3<*> {
        // Every call builds a new emitter for the given result; nothing is cached.
        return iw3.X(RegistrationResultEmitter(registrationResult))
    }
}
