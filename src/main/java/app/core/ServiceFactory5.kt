package app.core

object ServiceFactory5 : (Scope, es3) -> CategoriesRepositoryImpl {
    /**
     * Both dependencies are resolved from the scope; parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: es3): CategoriesRepositoryImpl =
        CategoriesRepositoryImpl(
            dispatchers = scope.get(),
            api = scope.get()
        )
}
