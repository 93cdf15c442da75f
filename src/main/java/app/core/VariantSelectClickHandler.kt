/*
 * Click callback that ignores the clicked view and passes its fixed variant to the holder's select
 * action.
 */
package app.core

import android.view.View

class VariantSelectClickHandler(
    private val holder: ProductVariantsItem,
    private val variant: FavoriteProduct
) : UnaryCallback<View, Unit> {

    override fun invoke(view: View) {
        holder.variantSelectAction.invoke(variant)
    }
}
