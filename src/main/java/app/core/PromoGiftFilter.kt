/*
 * View-type predicate that matches only PromoGiftUiModel items and ignores the list and position.
 */
package app.core

import kotlin.jvm.internal.Lambda
import ru.evsarix.evsarix.data.model.ui.promotions.PromoGiftUiModel

object PromoGiftFilter : Lambda<Boolean>(3), (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return (item is PromoGiftUiModel)
    }
}
