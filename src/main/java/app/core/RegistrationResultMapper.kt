/*
 * Wraps a registration result in a cold flow that emits it once per collection.
 */
package app.core

import ru.evsarix.evsarix.models.home.RegistrationResultUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegistrationResultMapper {

    fun mapToResult(registrationResult: RegistrationResultUiModel): Flow<*> {
        return flow { emit(registrationResult) }
    }
}
