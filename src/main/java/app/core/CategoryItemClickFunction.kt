package app.core

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.evsarix.evsarix.ui.categories.category.CategoryFragment

internal class CategoryItemClickFunction(
        receiver: CategoryFragment) : FunctionReferenceImpl(1, receiver,
        CategoryFragment::class.java, "onItemClick",
        "onItemClick(Lru/evsarix/evsarix/models/home/ItemUiModel;)V", 0), (ItemUiModel) -> Unit {

    /**
     * Only the product id is passed on, and the rest of the item is dropped.
     */
    override fun invoke(item: ItemUiModel) {
        (receiver as CategoryFragment).service.value.onItemClick(item.productId)
    }
}
