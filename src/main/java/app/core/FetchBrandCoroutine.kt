package app.core

import app.core.Result.Success
import app.core.Result.Failure

class FetchBrandCoroutine(private val viewModel: BrandViewModel) {

    suspend operator fun invoke() {
        // The spinner shows only on the first load, and a refresh keeps the old content visible.
        viewModel.mutableLoading.value = viewModel.state.hasNoValue()
        when (val result = viewModel.brandUseCase.brandsRepository.fetchBrand(viewModel.brandId)) {

            is Success -> viewModel.mutableState.value = result.value.also {
                // Marks the last collection so it can be drawn differently, and does nothing when
                // the list is empty.
                it.collections.lastOrNull()?.last = true
            }

            is Failure -> viewModel.mutableError emitSuccess result.error.error
        }
        // Loading is reset after both success and failure.
        viewModel.mutableLoading.value = false
    }
}
