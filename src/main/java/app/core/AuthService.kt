package app.core

import java.util.Date

/**
 * Records a product view in the viewed products table, now.
 */
class AuthService(private val viewedProductDao: ViewedProductDao) {
    /**
     * The view time is taken when this is invoked.
     */
    suspend operator fun invoke(productId: Int) = viewedProductDao.insert(ViewedProduct(productId, Date()))
}
