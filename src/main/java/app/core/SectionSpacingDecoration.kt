package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a product grid: [vertical] below each row, [horizontal] halved on each side.
 */
class SectionSpacingDecoration(
    private val vertical: Int,
    private val horizontal: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Halves round down. With horizontal 9, each side gets 4, so cells sit 8 apart.
        outRect.left = horizontal / 2
        outRect.right = horizontal / 2
        // There is no top offset, so the first row sits flush with the top.
        outRect.bottom = vertical
    }
}
