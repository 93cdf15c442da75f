package app.core

import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.R

/**
 * Spaces the cards of a horizontal carousel apart.
 */
fun RecyclerView.addCarouselDecoration() {
    // The bottom item margin doubles as the gap between cards.
    val spacing = resources.getDimensionPixelSize(R.dimen.item_margin_bottom)
    addItemDecoration(HorizontalSpacingDecoration(spacing, spacing))
}
