/*
 * Suspending contract for the gold status gifts, the gold collections (all, or one by id) and
 * taking a gift by id.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.Collection
import ru.evsarix.evsarix.network.evsarix.model.GoldStatusGift

/**
 * The gold status and its collections.
 */
interface GoldRepository {
    suspend fun fetchGifts(): List<GoldStatusGift>
    suspend fun fetchGoldCollections(): List<Collection>
    suspend fun fetchCollection(id: Int): Collection
    suspend fun takeGift(id: Int)
}
