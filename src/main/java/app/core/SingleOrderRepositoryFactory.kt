package app.core

/**
 * Factory for a single binding. It pulls the data source from the scope on each call and ignores
 * the parameters.
 */
object SingleOrderRepositoryFactory : LambdaBase(2), Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        `$this$single`: Scope, it: ParametersHolder
    ): SingleOrderRepository {
        return SingleOrderRepository(
            `$this$single`.get(
                SingleOrderDataSource::class,
                qualifier = null,
                parameters = null
            ) as SingleOrderDataSource
        )
    }
}
