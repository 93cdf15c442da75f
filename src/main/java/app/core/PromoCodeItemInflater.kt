/*
 * Inflates the promo code input row's binding against its parent for layout params without
 * attaching it, because the list attaches rows itself.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.evsarix.evsarix.databinding.ItemPromoCodeInputBinding

object PromoCodeItemInflater : (LayoutInflater, ViewGroup) -> ItemPromoCodeInputBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemPromoCodeInputBinding =
        ItemPromoCodeInputBinding.inflate(layoutInflater, root, false)
}
