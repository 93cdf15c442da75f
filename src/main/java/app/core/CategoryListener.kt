/*
 * Callbacks for a category screen: retry, category or item selection, and showing an image.
 */
package app.core

import ru.evsarix.evsarix.models.category.CategoryUiModel

interface CategoryListener {

    fun onRetry()

    fun onCategorySelected(
        category: CategoryUiModel
    )

    fun onItemSelected(position: Int)

    fun showImage(image: String)

}
