package app.core

import ru.evsarix.evsarix.data.model.ui.promotions.PromoGiftUiModel

/**
 * A Function that checks whether an item is a [PromoGiftUiModel].
 */
class PromoGiftPredicate : (Any?) -> Boolean {
    /**
     * Null and every other type give false.
     */
    override fun invoke(item: Any?): Boolean {
        return item is PromoGiftUiModel
    }
}
