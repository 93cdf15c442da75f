/*
 * Koin factory that builds an AccountBalanceViewModel from three dependencies resolved from the
 * scope without qualifiers or parameters.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ViewModelDefinition : Function2<Scope, ParametersHolder, AccountBalanceViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountBalanceViewModel {
    return AccountBalanceViewModel(scope.get(null, null), scope.get(null, null), scope.get(null, null))
  }
}
