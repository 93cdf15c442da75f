/*
 * Koin definition lambda that builds a ReviewsMapper from the scope's LikesRepository.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ProviderSingleFactory: Scope.(ParametersHolder) -> ReviewsMapper = {
    ReviewsMapper(get<LikesRepository>()) }
