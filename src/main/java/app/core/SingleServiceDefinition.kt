package app.core

/**
 * Factory resolving OrderRepository3's single dependency from the scope; parameters are ignored.
 */
class SingleServiceDefinition : Function2<Scope, DefinitionParameters, OrderRepository3> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderRepository3 {
        return OrderRepository3(
            scope.get()
        )
    }

    companion object {
        val instance: SingleServiceDefinition = SingleServiceDefinition()
    }
}
