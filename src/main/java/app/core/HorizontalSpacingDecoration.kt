/*
 * Puts leftSpacing before the item at adapter position 0 only and rightSpacing after every item,
 * so neighbouring items are separated by rightSpacing alone.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(
    val rightSpacing: Int,
    val leftSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == 0) outRect.left = leftSpacing
        outRect.right = rightSpacing
    }
}
