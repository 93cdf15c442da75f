package app.core

import android.widget.ImageView
import ru.evsarix.evsarix.data.model.ui.home.BrandsCollection

/**
 * The home brands block: collapsed it shows the first [COLLAPSED_COUNT] brands, expanded all.
 */
object BrandsDelegates {

    /**
     * With 10 brands, collapsed shows 6; with 4 brands, it shows all 4.
     */
    private const val COLLAPSED_COUNT = 6

    fun buildItems(collection: BrandsCollection): List<ListItem> =
        (if (collection.isExpanded) collection.brands else collection.brands.take(COLLAPSED_COUNT))
            .map { BrandItemUiModel(it.id, it.logoUrl) }

    fun bindToggleIcon(imageView: ImageView, isExpanded: Boolean, animate: Boolean) {
        // An expanded block turns the arrow to 180 degrees, a collapsed one to 0.
        val rotation = if (isExpanded) 180f else 0f
        // Animated, the arrow turns smoothly; otherwise it jumps to the angle.
        if (animate) imageView.animate().rotation(rotation) else imageView.rotation = rotation
    }
}
