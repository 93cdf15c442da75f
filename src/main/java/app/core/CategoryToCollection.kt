/*
 * Navigation directions from a category to a collection, carrying an optional collection model and
 * its id. Equality, hashing and toString use both fields. getArguments packs them into a Bundle
 * for the action.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.CollectionUiModel

class CategoryToCollection(
    val collection: CollectionUiModel?,
    val collectionId: Int
) : NavDirections {
    /**
     * With no arguments, the collection defaults to null and the id to -1.
     */
    constructor() : this(collection = null, collectionId = -1)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryToCollection) return false

        if (collection != other.collection) return false
        if (collectionId != other.collectionId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null collection contributes 0, so a null collection with id 5 hashes to 5.
        var result = collection?.hashCode() ?: 0
        result = 31 * result + collectionId
        return result
    }

    override fun toString(): String {
        return "CategoryToCollection(collection=$collection, collectionId=$collectionId)"
    }

    override fun getArguments(): Bundle
        = Bundle().apply {
            // The check runs on the class at runtime. If CollectionUiModel is neither Parcelable
            // nor Serializable, no collection key is written, but collectionId always is.
            if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                putParcelable("collection", collection as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
                putSerializable("collection", collection as Serializable?)
            }
            putInt("collectionId", collectionId)
        }
    override fun getActionId(): Int = R.id.category_to_collection
}
