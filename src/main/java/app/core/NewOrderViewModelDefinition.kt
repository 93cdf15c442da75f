package app.core

import app.core.Scope
import app.core.es3

object NewOrderViewModelDefinition : Function2<Scope, es3, NewOrderViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: es3
    ): NewOrderViewModel {
    // First definition parameter must be a Boolean telling whether the order is new.
    val isNewOrder = parameters.component1<Boolean>()
        return NewOrderViewModel(scope.get(null, null), isNewOrder, scope.get(null, null), true)
    }
}
