/*
 * DAO for PurchasedItemVariant that adds bulk saving and an existence check by id.
 */
package app.core

interface ItemRepository : BaseDao<PurchasedItemVariant> {
    suspend fun saveItems(list: List<PurchasedItemVariant>)
    suspend fun hasItem(id: Int): Boolean
}
