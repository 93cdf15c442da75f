package app.core

import androidx.room.RoomDatabase
import org.koin.dsl.module

/**
 * The repositories of the start and the main screen.
 */
object RepositoryModule {
    val module = module {
        single<InitDataSource> { InitRepositoryImpl(get(), get()) }
        single<CartRepository> { CartRepositoryImpl(get(), get(), get()) }
        single<UserRepository>(definition = UserRepositoryFactory)
        // The tables are cleared through the Room database once one is bound.
        single { LogoutDatabaseCleaner { getOrNull<RoomDatabase>()?.clearAllTables() } }
        single { SocialAuthRepository(get(), get()) }
        single { OnboardingLocalRepository() }
        single { BrandGroupProvider(get()) }
        single { CheckoutRepository(get()) }
        single<AccountRepository> { AccountRepositoryImpl(get(), get()) }
        single<GoldRepository>(definition = GoldRepositoryFactory)
        single<CategoriesRepository>(definition = ServiceFactory5)
        single<OrderRepository>(definition = RepositorySingleFactory)
        single<DeliveryRepository2>(definition = DeliveryRepositoryDefinition)
        single<DadataRepository>(definition = DadataRepositoryDefinition)
        single<CartItemsStore> { DeliveryPointRepository() }
        single { CampaignsRepository(get(), get()) }
    }
}
