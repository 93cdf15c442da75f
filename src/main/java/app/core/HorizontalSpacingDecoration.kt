package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(
    val rightSpacing: Int,
    val leftSpacing: Int
) : RecyclerView.l() {

    override fun f(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.y) {
        val pos = RecyclerView.M(view)?.g() ?: -1
        // Only the item at position 0 gets the left gap, and every item gets the right gap. A null
        // lookup gives -1.
        if (pos == 0) outRect.left = leftSpacing
        outRect.right = rightSpacing
    }
}
