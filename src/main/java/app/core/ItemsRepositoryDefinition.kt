package app.core

object ItemsRepositoryDefinition : BeanDefinition<SessionRepository> {

    /**
     * The three constructor arguments are resolved from the scope by type, in declaration order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SessionRepository =
        SessionRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
