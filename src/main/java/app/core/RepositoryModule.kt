package app.core

import org.koin.dsl.module

/**
 * The repositories of the start and the main screen.
 */
object RepositoryModule {
    val module = module {
        single<InitDataSource> { InitRepositoryImpl(get(), get()) }
        single<CartRepository> { CartRepositoryImpl(get(), get(), get()) }
        single<UserRepository>(definition = UserRepositoryFactory)
        single { SocialAuthRepository(get(), get()) }
        single { OnboardingLocalRepository() }
        single { BrandGroupProvider(get()) }
        single { CheckoutRepository(get()) }
        single<AccountRepository> { AccountRepositoryImpl(get(), get()) }
        single<CategoriesRepository>(definition = ServiceFactory5)
        single<OrderRepository>(definition = RepositorySingleFactory)
        single<DeliveryRepository2>(definition = DeliveryRepositoryDefinition)
        single<DadataRepository>(definition = DadataRepositoryDefinition)
        single<CartItemsStore> { DeliveryPointRepository() }
        // Cart lines and cart promotions (J23, J24).
        single<PromotionsRepository>(definition = ServiceFactory7)
        // The product page (J17), its reviews and likes (J21, J22).
        single<ProductRepository> { ProductRepositoryImpl(get(), get(), get()) }
        single { ProductMapper(get()) }
        single<ReviewsRepository> { ReviewsRepositoryImpl(get(), get(), get(), get()) }
        single<ReviewsMapper>(definition = ProviderSingleFactory)
        single<LikesRepository> { LikesRepositoryImpl(get(), get(), get()) }
        single<FavoritesRepository>(definition = CategoriesPresenterFactory)
        single<LineItemsRepository>(definition = ProductServiceFactory)
        single<FirebaseTokenRepository> { FirebaseTokenRepositoryImpl(get(), get(), get()) }
        single<FirebaseTokenHolder>(definition = RepositoryDefinition)
    }
}
