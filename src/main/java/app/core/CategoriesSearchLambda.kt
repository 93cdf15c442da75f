/*
 * Suspending action that sets the view model's isSearching flag to true.
 */
package app.core

class CategoriesSearchLambda(val viewModel: CategoriesViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.isSearching.value = true
    }
}
