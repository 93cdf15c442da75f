package ru.evsarix.evsarix.database

import app.core.BaseDatabase
import app.core.CartItemDao
import app.core.ItemRepository
import app.core.PageDao
import app.core.ReviewDao
import app.core.ReviewedVariantDao
import app.core.ViewedPromotionDao

/**
 * Each DAO is exposed as an abstract accessor, so the concrete database subclass supplies the
 * implementations and callers get the DAOs only through these methods.
 */
abstract class AppDatabase : BaseDatabase() {

    abstract fun cartItemDao(): CartItemDao

    abstract fun itemRepository(): ItemRepository

    abstract fun pageDao(): PageDao

    abstract fun reviewDao(): ReviewDao

    abstract fun reviewedVariantDao(): ReviewedVariantDao

    abstract fun viewedPromotionDao(): ViewedPromotionDao
}
