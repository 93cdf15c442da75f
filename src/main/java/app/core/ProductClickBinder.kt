/*
 * On click, sends the product's item id to the owner's optional quantity listener.
 */
package app.core

import android.view.View

class ProductClickBinder(private val owner: OrderProductItem)
    : UnaryCallback<View, Unit>
{

    override fun invoke(p0: View) {
        owner.quantityChangeListener?.invoke(owner.product.itemVariant.itemId)
    }
}
