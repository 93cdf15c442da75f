/*
 * Koin definitions for the sign-in use cases. Each builds its use case by resolving every
 * constructor argument from the scope with scope.get(). The type of each argument comes from the
 * constructor parameter in that position. The passed parameters are not read.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InitializeUserUseCaseDefinition : Function2<Scope, ParametersHolder, InitializeUserUseCase> {
    /**
     * Four arguments, all resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InitializeUserUseCase(scope.get(), scope.get(), scope.get(), scope.get())
}

object LoginUseCaseDefinition : Function2<Scope, ParametersHolder, LoginUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoginUseCase(scope.get(), scope.get())
}

object VkLoginUseCaseDefinition : Function2<Scope, ParametersHolder, VkLoginUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = VkLoginUseCase(scope.get(), scope.get())
}

object FacebookLoginUseCaseDefinition : Function2<Scope, ParametersHolder, FacebookLoginUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FacebookLoginUseCase(scope.get(), scope.get())
}
