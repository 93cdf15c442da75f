package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.R

/**
 * Spaces the cards of a horizontal carousel apart.
 */
fun RecyclerView.addCarouselDecoration() {
    val spacing = resources.getDimensionPixelSize(R.dimen.item_margin_bottom)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = spacing
        }
    })
}
