package app.core

import app.core.Scope
import app.core.es3

object ViewModelDefinition : Function2<Scope, es3, AccountBalanceViewModel> {
  override fun invoke(scope: Scope, parameters: es3): AccountBalanceViewModel {
    // All three dependencies are resolved from the scope by type, without qualifiers.
    return AccountBalanceViewModel(scope.get(null, null), scope.get(null, null), scope.get(null, null))
  }
}
