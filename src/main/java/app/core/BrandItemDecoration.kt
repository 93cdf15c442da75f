package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shifts a row of logos left by [negativeMargin] and spaces the logos by [margin].
 */
class BrandItemDecoration(private val negativeMargin: Int, private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first item gets negativeMargin as its left offset; a negative value pulls the
        // row left.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) negativeMargin else 0
        // Every logo, the last one included, gets [margin] on its right.
        outRect.right = margin
    }
}
