package app.core

import kotlin.jvm.internal.FunctionReferenceImpl
import app.core.ItemUiModel

class NavigateToProductAdapter(
    private val brand: BrandViewModel
) : (ItemUiModel) -> Unit, FunctionReferenceImpl(1, brand, BrandViewModel::class.java, "navigateToProduct", "navigateToProduct(Lru/evsarix/evsarix/models/home/ItemUiModel;)V", 0) {
    /**
     * Calls through to the view model; the reference metadata above is only for reflection and
     * equality.
     */
    override fun invoke(p1: ItemUiModel) = brand.navigateToProduct(p1)
}
