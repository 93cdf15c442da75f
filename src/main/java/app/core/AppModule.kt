/*
 * Declares a Koin module in which every registered object comes from one Room database singleton.
 * The repository and each DAO are fetched from that database once and then reused by every
 * injection.
 */
package app.core

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import ru.evsarix.evsarix.database.AppDatabase

internal object AppModule {

    val module: Module = org.koin.dsl.module {
        // The name given here is the database file Room opens. Changing it would open a different,
        // empty file.
        single<AppDatabase> { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "evsarix.db").build() }
        single<ItemRepository> { get<AppDatabase>().getItemRepository() }
        single<LogoutDatabaseCleaner> { LogoutDatabaseCleaner(ClearAllTablesReference(get())) }
        single<CartItemDao> { get<AppDatabase>().getCartItemDao() }
        single<ViewedPromotionDao> { get<AppDatabase>().getPageDao() }
        single<FavoriteItemsDao> { get<AppDatabase>().getDao() }
        single<ReviewedItemVariantsDao> { get<AppDatabase>().getReviewedItemVariantDao() }
        single<ViewedProductDao> { get<AppDatabase>().getViewedProductDao() }
    }

}
