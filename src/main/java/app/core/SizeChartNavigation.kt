package app.core

/** A tap on the size chart link: opens the chart of that URL. */
class SizeChartNavigation(private val viewModel: ProductViewModel) : (String) -> Unit {
    /**
     * The URL is passed to the navigator unchanged.
     */
    override fun invoke(sizeChartUrl: String) {
        viewModel.navigateTo(viewModel.navigator.sizeChartDestination(sizeChartUrl))
    }
}
