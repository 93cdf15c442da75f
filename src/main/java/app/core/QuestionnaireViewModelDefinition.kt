package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The registration result the questionnaire was opened with comes as a parameter.
 */
object QuestionnaireViewModelDefinition : Function2<Scope, ParametersHolder, QuestionnaireViewModel> {

    /**
     * Arguments follow constructor order; the registration result is optional, so getOrNull yields
     * null when none was given.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionnaireViewModel =
        QuestionnaireViewModel(scope.get(), parameters.getOrNull(), scope.get(), scope.get())
}
