package app.core

/**
 * Factory resolving PaymentService's single dependency from the scope; parameters are ignored.
 */
class PaymentServiceDefinition : Function2<Scope, DefinitionParameters, PaymentService> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentService {
        return PaymentService(
            scope.get()
        )
    }

    companion object {
        val instance: PaymentServiceDefinition = PaymentServiceDefinition()
    }
}
