package app.core

import kotlin.jvm.internal.Lambda
import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel

/**
 * Tells the adapter whether an item is a [GiftLineItemUiModel].
 */
object GiftLineItemPredicate : Lambda<Boolean>(3), Function3<Any?, List<*>, Int, Boolean> {
    /**
     * Only the item's type matters; the list and position are ignored.
     */
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is GiftLineItemUiModel
    }

}
