package app.core

import org.koin.core.definition.Definition

/**
 * Koin `single` definition for [PromotionsUseCase].
 */
val viewedListFactory: Definition<PromotionsUseCase> = {
    PromotionsUseCase(get<PromotionsRepository>())
}
