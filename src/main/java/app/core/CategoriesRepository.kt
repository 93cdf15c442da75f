/*
 * Abstracts catalogue data: the category list as a success-or-error result, and one category's
 * details, which may be null.
 */
package app.core

import ru.evsarix.evsarix.models.category.CategoryUiModel
import ru.evsarix.evsarix.network.evsarix.model.category.CategoryDetails

/**
 * The catalogue categories.
 */
interface CategoriesRepository {
    suspend fun fetchCategories(): Result<List<CategoryUiModel>, ErrorState>
    suspend fun getCategoryDetails(categoryId: Int): CategoryDetails?
}
