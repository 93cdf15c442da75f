/*
 * Clears the categories view model's searching flag by setting it to false.
 */
package app.core

class SearchResetCoroutine(private val viewModel: CategoriesViewModel) {

    suspend operator fun invoke() {
        viewModel.isSearching.value = false
    }
}
