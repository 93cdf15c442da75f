package app.core

import org.koin.dsl.module

/**
 * Koin module that registers the singletons below.
 */
object AppModule3 {

    /**
     * Each single is built lazily on first lookup and then shared for the container's lifetime.
     * None of these constructors takes dependencies, so the order of the entries does not matter.
     * Each type may be registered only once; a second binding of the same type would clash with
     * the first.
     */
    val module = module {
        single { UserRepository() }
        single { AuthRepository() }
        single<CartRepository> { CartRepositoryImpl(get(), get(), get()) }
        single { CatalogRepository() }
        single { CategoryRepository() }
        single { BannerRepository() }
        single { CheckoutRepository(get()) }
        single { CityRepository() }
        single { BrandRepository() }
        single { CardRepository() }
        single { ProductRepository() }
        single { PromoRepository() }
        single { ProfileRepository() }
        single { BalanceRepository() }
        single { PaymentRepository() }
        single<ReviewsRepository> { ReviewsRepositoryImpl(get(), get(), get(), get()) }
        single<ReviewsMapper>(definition = ProviderSingleFactory)
        single<LikesRepository> { LikesRepositoryImpl(get(), get(), get()) }
        single { CreateReviewUseCase(get()) }
        single { DislikeReviewUseCase(get()) }
        single { PushRepository() }
        single<DeliveryRepository2>(definition = DeliveryRepositoryDefinition)
        single<CartItemsStore> { DeliveryPointRepository() }
        single { DeliveryTimeRepository() }
        single<FavoritesRepository>(definition = CategoriesPresenterFactory)
        single { AddressRepository() }
        single<DadataRepository>(definition = DadataRepositoryDefinition)
        single { FaqRepository() }
        single { FeedbackRepository() }
        single<LineItemsRepository>(definition = ProductServiceFactory)
        single<PromotionsRepository>(definition = ServiceFactory7)
        single { LotteryRepository() }
        single<OrderRepository>(definition = RepositorySingleFactory)
        single { NotificationRepository() }
        single { LoginRepository() }
        single { ConfigRepository() }
        single { MainPageRepository() }
        single { GameRepository() }
        single { OrderHistoryRepository() }
        single { OrderStatusRepository() }
        single { OrderDetailsRepository() }
        single { ReturnRepository() }
        single { ReferralRepository() }
        single { RegionRepository() }
        single { SettingsRepository() }
        single { ShopRepository() }
        single { ShareRepository() }
        single { SubscriptionRepository() }
        single { OnboardingRepository() }
        single { InviteRepository() }
        single { LevelRepository() }
        single { HistoryRepository() }
        single { GiftRepository() }
        single { ImageRepository() }
        single { AnalyticsRepository() }
        single { PhoneRepository() }
        single { TokenRepository() }
    }
}
