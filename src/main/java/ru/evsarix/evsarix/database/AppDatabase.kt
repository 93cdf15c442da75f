/*
 * An abstract Room database that hands out six data-access objects, one per abstract getter:
 * favorites, cart items, the item repository, viewed promotions, reviewed item variants and viewed
 * products.
 */
package ru.evsarix.evsarix.database

import androidx.room.RoomDatabase
import app.core.CartItemDao
import app.core.FavoriteItemsDao
import app.core.ItemRepository
import app.core.ReviewedItemVariantsDao
import app.core.ViewedProductDao
import app.core.ViewedPromotionDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun getDao(): FavoriteItemsDao

    abstract fun getCartItemDao(): CartItemDao

    abstract fun getItemRepository(): ItemRepository

    abstract fun getPageDao(): ViewedPromotionDao

    abstract fun getReviewedItemVariantDao(): ReviewedItemVariantsDao

    abstract fun getViewedProductDao(): ViewedProductDao
}
