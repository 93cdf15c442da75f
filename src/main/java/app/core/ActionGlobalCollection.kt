/*
 * Builds the Bundle for the global collection action. It stores the model under "collection" and
 * the id under "collectionId", and the id defaults to -1.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.home.CollectionUiModel

data class ActionGlobalCollection(
    val collection: CollectionUiModel? = null,
    val collectionId: Int = -1
) : NavDirections {

    override fun getActionId() = R.id.action_global_collection

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The model goes in as a Parcelable if its class implements Parcelable, and otherwise as a
        // Serializable. If it is neither, the "collection" key is left out.
        if (Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
            result.putParcelable("collection", collection as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)) {
            result.putSerializable("collection", collection as Serializable?)
        }
        result.putInt("collectionId", collectionId)
        return result
    }
}
