/*
 * Holds a favorite item identified by an integer id; equality and hashing depend on that id alone.
 */
package app.core

class FavoriteItem(val itemId: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteItem) return false
        return itemId == other.itemId
    }

    override fun hashCode(): Int {
        return itemId
    }

    override fun toString(): String {
        return "FavoriteItemEntity(id=${itemId})"
    }
}
