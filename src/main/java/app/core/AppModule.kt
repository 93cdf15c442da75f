package app.core

import org.koin.core.module.Module
import ru.evsarix.evsarix.database.AppDatabase

internal object AppModule {

    val module: Module = org.koin.dsl.module {
        // The database is built once; every DAO below comes from that single instance.
        single<AppDatabase> { databaseBuilder(this).build() }
        // Each DAO is registered as a singleton, so all consumers share the same DAO object.
        single<PurchasedVariantsDao> { get<AppDatabase>().purchasedVariants() }
        single<LogoutDatabaseCleaner> { LogoutDatabaseCleaner(ClearAllTablesReference(get())) }
        single<CartItemDao> { get<AppDatabase>().cartItems() }
        single<ViewedPromotionDao> { get<AppDatabase>().viewedPromotionDao() }
        single<LikedReviewsDao> { get<AppDatabase>().likedReviews() }
        single<ReviewedVariantsDao> { get<AppDatabase>().reviewedVariants() }
        single<PageDao> { get<AppDatabase>().pageDao() }
    }

}
