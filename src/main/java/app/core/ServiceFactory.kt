package app.core

object ServiceFactory : Function2<InjectionScope, InjectionParams, ComposedService> {
    /**
     * Both dependencies are looked up without qualifier or parameters.
     */
    override fun invoke(scope: InjectionScope, params: InjectionParams): ComposedService =
        ComposedService(
            scope.get(ServiceProvider::class, null, null),
            scope.get(DataProvider::class, null, null)
        )
}
