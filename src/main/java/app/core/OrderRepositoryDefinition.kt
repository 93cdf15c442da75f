package app.core

import app.core.Scope
import app.core.es3

object OrderRepositoryDefinition : Function2<Scope, es3, UserRepositoryHolder> {
  override fun invoke(scope: Scope, parameters: es3): UserRepositoryHolder {
    // Holder wraps a single dependency resolved from the scope.
    return UserRepositoryHolder(scope.get(null, null))
  }
}
