/*
 * Fetches categories. The loading flag shows only when no categories are held yet. Failures go to
 * mutableError. On success the shared categories list is refilled and the last item's divider is
 * turned off.
 */
package app.core

suspend fun CategoriesViewModel.fetchCategories() {
    mutableLoading.value = !categoriesListHasValue(mutableCategories)
    val result = repository.fetchCategories()
    when (result) {
        is Result.Failure -> mutableError.emitSuccess(result.error.error)
        is Result.Success -> {
            categories.run {
                clear()
                addAll(result.value)
                lastOrNull()?.dividerEnabled = false
                // After hasLoaded, the list changes in place and mutableCategories is not set
                // again.
                if (!hasLoaded) {
                    mutableCategories.value = this
                }
            }
        }
    }
    mutableLoading.value = false
}
