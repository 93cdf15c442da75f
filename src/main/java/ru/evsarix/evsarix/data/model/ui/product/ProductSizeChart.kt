package ru.evsarix.evsarix.data.model.ui.product

data class ProductSizeChart(
    val sizeChartUrl: String?
) {
    /**
     * Empty or whitespace-only URLs count as no size chart.
     */
    fun hasSizeChart(): Boolean = (sizeChartUrl != null && !sizeChartUrl.isBlank())
}
