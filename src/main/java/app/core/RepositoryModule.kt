package app.core

import org.koin.dsl.module

/**
 * The repositories of the start and the main screen.
 */
object RepositoryModule {
    val module = module {
        single<InitDataSource> { InitRepositoryImpl(get(), get()) }
        single<CartRepository> { CartRepositoryImpl(get(), get(), get()) }
    }
}
