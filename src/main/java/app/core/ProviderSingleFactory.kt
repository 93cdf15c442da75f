package app.core

import app.core.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin single factory: builds one ReviewsMapper with the LikesRepository resolved from the same
 * scope.
 */
val ProviderSingleFactory: Scope.(ParametersHolder) -> ReviewsMapper = {
    ReviewsMapper(get<LikesRepository>()) }
