package app.core

import ru.evsarix.evsarix.ui.home.section.SectionFragment

/**
 * A tap on a product of the section opens the product.
 */
class SectionItemClickListener(private val fragment: SectionFragment) : (ItemUiModel) -> Unit {
    /**
     * Only the product id is passed on; the rest of the item is dropped.
     */
    override fun invoke(item: ItemUiModel) = fragment.router.openProduct(item.productId)
}
