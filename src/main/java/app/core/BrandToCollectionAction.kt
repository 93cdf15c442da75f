/*
 * Builds a navigation action whose arguments Bundle carries an optional collection object and a
 * collection id, defaulting to null and -1.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.CollectionUiModel

internal data class BrandToCollection(
	val collection: CollectionUiModel? = null,
	val collectionId: Int = -1
) : NavDirections {
	override fun getArguments(): Bundle {
		val result = Bundle()
		// If the model type is neither Parcelable nor Serializable, the collection key is left
		// out; the id is always written.
		if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
			result.putParcelable("collection", this.collection as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
			result.putSerializable("collection", this.collection as Serializable?)
		}
		result.putInt("collectionId", this.collectionId)
		return result
	}
	
	override fun getActionId(): Int = R.id.brand_to_collection
}
