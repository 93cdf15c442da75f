/*
 * Reads the required category argument for a navigation destination out of a Bundle. fromBundle
 * accepts only a present, non-null value and throws otherwise, so every CategoryFragmentArgs holds
 * a category.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.evsarix.evsarix.models.category.CategoryUiModel

data class CategoryFragmentArgs(
        val category: CategoryUiModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            // The class loader is set first so the Bundle can rebuild the app's own Parcelable
            // type when it is read.
            bundle.setClassLoader(CategoryFragmentArgs::class.java.classLoader)
            val __category : CategoryUiModel?
            if (bundle.containsKey("category")) {
                // Throws UnsupportedOperationException when CategoryUiModel is neither Parcelable
                // nor Serializable, since a Bundle could not have stored it.
                if (Parcelable::class.java.isAssignableFrom(CategoryUiModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CategoryUiModel::class.java)) {
                    __category = bundle.get("category") as CategoryUiModel?
                } else {
                    throw UnsupportedOperationException(CategoryUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected just like a missing key, but with
                // its own message.
                if(__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            return CategoryFragmentArgs(__category)
        }
    }
}
