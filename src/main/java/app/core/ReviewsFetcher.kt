/*
 * Loads one page of product reviews and appends it to reviews. It then tells the optional listener
 * the page number, whether more pages exist and the new total count. A failure is emitted through
 * _error instead.
 */
package app.core

suspend fun ReviewsViewModel.fetchReviews(page: Int, scrollListener: SelectionListener?) {
    // Чтобы не перерисовывать recyclerView при второй загрузке, показываем
    // прогресс бар только когда что-то не загружено
    _loading.value = reviews.isEmpty()

    if (reviews.isNotEmpty()) {
        loadReviews(true)
    }

    val result = repository.getProductReviews(productId, page)
    when (result) {
        is Result.Success -> {
            val value = result.value

            reviews.addAll(value.value)

            val meta = value.meta

            // More pages exist while currentPage < totalPages: page 2 of 3 gives true, and page 3
            // of 3 gives false.
            scrollListener?.onSelectionChanged(
                    meta.currentPage,
                    meta.currentPage < meta.totalPages,
                    reviews.size
            )

            loadReviews(false)
        }
        is Result.Failure -> {
            _error.emitSuccess(result.error.error)
            loadReviews(false)
        }
    }

    _loading.value = false
}
