/*
 * Navigation action from the categories screen to a single category, carrying the CategoryUiModel
 * as the category argument.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.category.CategoryUiModel

data class CategoriesToCategory(
    val category: CategoryUiModel,
) : NavDirections {
    override fun getActionId(): Int
        = R.id.categories_to_category

    override fun getArguments(): Bundle
        = Bundle().apply {
            // This type check decides how the model goes into the Bundle: as a Parcelable first,
            // then as a Serializable. If CategoryUiModel is neither, building the arguments throws
            // UnsupportedOperationException, and the navigation does not happen.
            if (Parcelable::class.java.isAssignableFrom(CategoryUiModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("category", category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CategoryUiModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable("category", category as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CategoryUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }
}
