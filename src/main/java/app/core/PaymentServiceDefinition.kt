/*
 * A Koin definition that builds a PaymentService from one dependency resolved by type from the
 * scope, ignoring the parameters holder.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class PaymentServiceDefinition : Function2<Scope, ParametersHolder, PaymentService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentService {
        return PaymentService(
            scope.get()
        )
    }

    companion object {
        val instance: PaymentServiceDefinition = PaymentServiceDefinition()
    }
}
