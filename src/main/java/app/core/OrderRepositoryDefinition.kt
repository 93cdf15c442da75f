/*
 * Koin factory that wraps one scope-resolved dependency in a UserRepositoryHolder and ignores the
 * parameters.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object OrderRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepositoryHolder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepositoryHolder {
    return UserRepositoryHolder(scope.get(null, null))
  }
}
