package app.core

/**
 * hasItem lets callers check for an entity by id without loading it.
 */
interface ItemRepository : BaseDao<ItemEntity> {
    suspend fun saveItems(list: List<ItemEntity>)
    suspend fun hasItem(id: Int): Boolean
}
