package app.core

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ViewedPromotionDao : BaseDao<ViewedPromotionEntity> {

    /**
     * Checks whether the table has a row with the given id
     * @return true if such a row exists
     */
    @Query("SELECT EXISTS (SELECT 1 FROM ViewedPromotionEntity WHERE id = :id)")
    suspend fun hasPage(id: Int): Boolean
}
