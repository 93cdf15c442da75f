package app.core

import org.koin.dsl.module

/**
 * The repositories of the start and the main screen.
 */
object RepositoryModule {
    val module = module {
        single<InitDataSource> { InitRepositoryImpl(get(), get()) }
        single<CartRepository> { CartRepositoryImpl(get(), get(), get()) }
        single<OrderRepository>(definition = RepositorySingleFactory)
        single<DeliveryRepository2>(definition = DeliveryRepositoryDefinition)
        single<DadataRepository>(definition = DadataRepositoryDefinition)
        single<CartItemsStore> { DeliveryPointRepository() }
    }
}
