package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class ViewModelCreator : Function2<Scope, ParametersHolder, ProductViewModel2> {
    /**
     * Each dependency is fetched by class with no qualifier or parameters; the casts fail if the
     * scope binds another type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ProductViewModel2 =
        ProductViewModel2(
            p1.get(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
            p1.get(PurchasesRepository::class, null, null) as PurchasesRepository,
            p1.get(ReviewsRepository::class, null, null) as ReviewsRepository
        )

    companion object {
        val instance = ViewModelCreator()
    }
}
