/*
 * A Koin module of singletons: each binding is created once, on first request, and then shared.
 * Each `get()` resolves one constructor parameter by its type, so the number of `get()` calls must
 * match the constructor's arity. Some bindings use named definition objects instead of lambdas.
 */
package app.core

import org.koin.dsl.module

/**
 * The repositories of the start and the main screen.
 */
object RepositoryModule {
    val module = module {
        single<InitDataSource> { InitRepositoryImpl(get(), get()) }
        single<PurchasesRepository> { PurchasesRepositoryImpl(get(), get(), get()) }
        // The binding type is stated explicitly, so consumers must ask for `CategoriesRepository`.
        single<CategoriesRepository>(definition = ServiceFactory5)
        single(definition = CollectionsRepositoryDefinition)
        // The product page, its reviews and likes.
        single<ProductRepository> { ProductRepositoryImpl(get(), get(), get()) }
        // Registered under its own class, since no interface type is given.
        single { ProductMapper(get()) }
        single<FirebaseTokenRepository> { FirebaseTokenRepositoryImpl(get(), get(), get()) }
        single<FirebaseTokenHolder>(definition = RepositoryDefinition)
    }
}
