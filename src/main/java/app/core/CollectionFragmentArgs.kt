/*
 * Navigation arguments for a collection screen, rebuilt from a Bundle. Each key missing from the
 * bundle falls back to its default: null for the collection and -1 for the id.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.evsarix.evsarix.models.home.CollectionUiModel

data class CollectionFragmentArgs(
    val collection: CollectionUiModel? = null,
    val collectionId: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionFragmentArgs {
            // The class loader is set first so that a parcelled collection can be unmarshalled
            // with the app's classes.
            bundle.setClassLoader(CollectionFragmentArgs::class.java.classLoader)
            val collection: CollectionUiModel?
            if (bundle.containsKey("collection")) {
                // Reading fails at once unless the model type is Parcelable or Serializable, since
                // the bundle cannot hold it otherwise.
                if (!Parcelable::class.java.isAssignableFrom(CollectionUiModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CollectionUiModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CollectionUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                collection = bundle.get("collection") as CollectionUiModel?
            } else {
                collection = null
            }
            val collectionId: Int = if (bundle.containsKey("collectionId")) {
                // A key that is present but holds a non-Int value makes getInt return 0, not -1.
                bundle.getInt("collectionId")
            } else {
                -1
            }
            return CollectionFragmentArgs(collection, collectionId)
        }
    }
}
