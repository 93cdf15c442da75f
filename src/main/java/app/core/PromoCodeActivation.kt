package app.core

class PromoCodeActivation(
    private val viewModel: ScannerViewModel,
    private val promoCode: String
) {

    /**
     * Suspends until the repository answers, then publishes that result as the new live data
     * value.
     */
    suspend fun activate() {
        viewModel.resultLiveData.value = viewModel.repository.activate(promoCode)
    }
}
