/*
 * Builds a Koin module of singleton bindings for cart, checkout, reviews, likes, delivery,
 * favorites, promotions and order types. Koin resolves each get() from the other registered
 * definitions.
 */
package app.core

import org.koin.dsl.module

/**
 * Koin module that registers the singletons below.
 */
object AppModule3 {

    val module = module {
        single<CartRepository> { CartRepositoryImpl(get(), get(), get()) }
        single { CheckoutRepository(get()) }
        single<ReviewsRepository> { ReviewsRepositoryImpl(get(), get(), get(), get()) }
        // Where definition = is passed, a prebuilt definition object is used instead of an inline
        // lambda. The type argument fixes the type it is bound under.
        single<ReviewsMapper>(definition = ProviderSingleFactory)
        single<LikesRepository> { LikesRepositoryImpl(get(), get(), get()) }
        single { CreateReviewUseCase(get()) }
        single { DislikeReviewUseCase(get()) }
        single<DeliveryRepository2>(definition = DeliveryRepositoryDefinition)
        single<CartItemsStore> { DeliveryPointRepository() }
        single<FavoritesRepository>(definition = CategoriesPresenterFactory)
        single<DadataRepository>(definition = DadataRepositoryDefinition)
        single<LineItemsRepository>(definition = ProductServiceFactory)
        single<PromotionsRepository>(definition = ServiceFactory7)
        single<OrderRepository>(definition = RepositorySingleFactory)
    }
}
