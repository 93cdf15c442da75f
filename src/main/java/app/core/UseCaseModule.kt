/*
 * A Koin module of factories: every request builds a new instance, unlike a `single`. Some
 * bindings use definition objects instead of lambdas. `RepositoryFactory2` and
 * `SingleOrdersViewModelFactory` receive the scope and the injection parameters directly.
 */
package app.core

import org.koin.dsl.module

object UseCaseModule {
    val module = module {
        factory { FetchInitUseCase(get(), get(), get(), get(), get(), get()) }
        factory { IsOnboardingShownUseCase(get()) }
        // The `as` cast fixes the binding type to `ProfileUseCase`. A cast that fails throws when
        // the binding is resolved.
        factory { RepositoryFactory2(this, it) as ProfileUseCase }
        factory { SavedUserIdFlow(get()) }
        factory { CanRequestInAppUpdateUseCase(get()) }
        factory<ContextService>(definition = ContextServiceFactory)
        // The cart's use cases.
        factory { GetCartUseCase(get(), get()) }
        factory { GoldCardUseCase(get()) }
        factory { UpdateCartUseCase(get()) }
        // `ProfileServiceFactory()` is constructed once, when the module is built, and then serves
        // every request.
        factory(definition = ProfileServiceFactory())
        factory { DeleteLineItemUseCase(get(), get(), get(), get()) }
        factory<PromotionsUseCase>(definition = viewedListFactory)
        factory { DeleteSelectedPromotionGiftUseCase(get()) }
        factory { IsPromotionViewedUseCase(get()) }
        // The binding type is stated explicitly, so consumers must ask for `PromotionsHolder`.
        factory<PromotionsHolder>(definition = ServiceFactory3)
        // The product page, its reviews and likes.
        factory { SingleOrdersViewModelFactory(this, it) }
        factory { ItemVariantReviewStateUseCase(get()) }
        factory(definition = OrderRepositoryDefinition)
    }
}
