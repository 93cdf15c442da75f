/*
 * Diff payload for promo gifts. It returns CheckedChanged only when isSelected differs, and null
 * otherwise, which means there is no partial payload.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.promotions.PromoGiftUiModel

object PromoGiftDiffPayload : (PromoGiftUiModel, PromoGiftUiModel) -> Any? {
    override fun invoke(
        oldItem: PromoGiftUiModel,
        newItem: PromoGiftUiModel
    ): Any? = when {
        oldItem.isSelected != newItem.isSelected -> PromoGiftPayload.CheckedChanged
        else -> null
    }
}
