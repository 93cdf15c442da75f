package app.core

/**
 * Builds OrdersViewModel by resolving all six constructor arguments from the scope; parameters are
 * ignored, so argument order must match the constructor.
 */
class OrderViewModelDefinition : Function2<Scope, DefinitionParameters, OrdersViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrdersViewModel {
        return OrdersViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

    companion object {
        val instance: OrderViewModelDefinition = OrderViewModelDefinition()
    }
}
