package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.favorites.FavoriteUiModel
import ru.evsarix.evsarix.view.LabelView

/**
 * A tap on a favourite's image ([action] 0) or its cart button (1): both open the product, where
 * the variant is chosen.
 */
class FavoriteItemAction(
    val action: Int,
    private val onItemClick: UnaryCallback<FavoriteUiModel, Unit>,
    private val holder: AdapterViewHolder<*>
) : (View) -> Unit {
    /**
     * action is not read: both taps run the same callback with the bound item.
     */
    override fun invoke(view: View) = onItemClick.invoke(holder.item as FavoriteUiModel)
}

/** A favourite's row: its image, name, price and, while a promotion runs, the promotion's label. */
class FavoriteItemBinder(private val holder: AdapterViewHolder<*>) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // The cast throws if a holder bound to this binder carries anything but a FavoriteUiModel.
        val item = holder.item as FavoriteUiModel
        val root = holder.itemView
        root.findViewById<ImageView>(R.id.imageViewFavorite)!!.loadImage(item.imageUrl)
        root.findViewById<TextView>(R.id.textViewFavoriteName)!!.text = item.name
        root.findViewById<TextView>(R.id.textViewFavoritePrices)!!.text =
            "${formatAmount(item.price, false)} ${currencySymbols[Currency.RUB]}"
        root.findViewById<LabelView>(R.id.labelFavorite)!!.apply {
            // Visibility is set on every bind, so a recycled row hides the label of a previous
            // promotional item.
            setVisibilityWithDefaults(item.isPromoProduct)
            if (item.isPromoProduct) setText(item.promoTypeName)
        }
    }
}
