/*
 * Sets up a favorites list item holder. The favorite icon and the add-to-cart button each get a
 * SafeClickListener that calls onItemClick, then the item binder is registered.
 */
package app.core

import kotlin.jvm.internal.Lambda
import android.view.View
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.favorites.FavoriteUiModel

class FavoriteAdapterDelegate(val onItemClick: UnaryCallback<FavoriteUiModel, Unit>) : Lambda<Any?>(1),
        UnaryCallback<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        // Any argument that is not an AdapterViewHolder throws ClassCastException.
        p1 as AdapterViewHolder<*>
        // Both views are forced with !!, so a layout lacking either one throws here. The 0 or 1
        // passed to FavoriteItemAction is the only difference between the two actions.
        p1.containerView.findViewById<View>(R.id.imageViewFavorite)!!
                .setOnClickListener(SafeClickListener(500L, FavoriteItemAction(0, onItemClick, p1)))
        p1.containerView.findViewById<View>(R.id.buttonAddToCart)!!
                .setOnClickListener(SafeClickListener(500L, FavoriteItemAction(1, onItemClick, p1)))
        p1.bind(FavoriteItemBinder(p1))
        return Unit
    }
}
