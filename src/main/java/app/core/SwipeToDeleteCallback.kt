/*
 * Swipe-left-to-delete for the cart list: rows the adapter allows can be swiped left, and a
 * finished swipe asks the adapter to remove that row. During a swipe, onChildDraw paints a strip
 * behind the row and draws a trash icon at the right edge. It then moves the row and raises its
 * elevation above the other rows. The strip switches to the delete color once a quarter of the
 * width is crossed. Dragging is off, and canSwipe is checked both when flags are computed and when
 * the swipe completes.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.R

/**
 * Zero drag directions and LEFT as the only swipe direction; getMovementFlags narrows this per
 * row.
 */
class SwipeToDeleteCallback(context: Context, val adapter: CartAdapter) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    private val deleteIcon: Drawable
    private val iconWidth: Int
    private val iconHeight: Int
    private val background: ColorDrawable
    private val normalBackgroundColor: Int
    private val deleteBackgroundColor: Int
    private val clearPaint: Paint

    /**
     * getDrawable is forced non-null, so a missing drawable throws here, and the icon sizes are
     * read once from its intrinsic bounds.
     */
    init {
        val d1 = context.getDrawable(R.drawable.ic_trash_white)!!
        this.deleteIcon = d1
        this.iconWidth = d1.intrinsicWidth
        this.iconHeight = this.deleteIcon.intrinsicHeight

        this.background = ColorDrawable()
        this.normalBackgroundColor = Color.parseColor("#c6c6c6")
        this.deleteBackgroundColor = Color.parseColor("#ff8282")
        // CLEAR mode makes a rectangle drawn with this paint erase the canvas pixels beneath it.
        this.clearPaint = Paint().apply {
            this.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 gives the row no swipe direction, so ItemTouchHelper never starts a swipe on
        // it.
        if (!adapter.canSwipe(viewHolder)) return 0

        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Removal still depends on the adapter at the moment the swipe completes.
        if (adapter.canSwipe(viewHolder)) {
            adapter.removeItem(viewHolder)
        }
    }

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        // Drag and idle states draw nothing here, and the row is not moved by this method.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return

        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        // If the swipe was cancelled
        val isCancelledAfterCancelled = dX == 0f && !isCurrentlyActive

        if (isCancelledAfterCancelled) {
            // Clear the area and let the default implementation finish
            c.drawRect(
                    itemView.right + dX,
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat(),
                    clearPaint
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        val width = viewHolder.itemView.width
        // Example: a 1000 px row at dX = -300 gives ratio 0.3 and the delete color, while dX =
        // -200 gives 0.2 and the normal color.
        val ratio = Math.abs(dX) / width

        // Draw the background first
        background.apply {
            color = when {
                ratio < 0.25 -> normalBackgroundColor
                else -> deleteBackgroundColor
            }
            // The strip runs from the row's shifted left edge (right plus negative dX) to its
            // unmoved right edge, which is the area the row has uncovered.
            setBounds(
                    itemView.right + dX.toInt(),
                    itemView.top,
                    itemView.right + (0).toInt(),
                    itemView.bottom
            )
        }
        background.draw(c)

        // Then place an icon
        // How much to shift from the right edge of the item
        val shift = (itemHeight - iconHeight) / 6

        // For a 120 px row and a 24 px icon, shift is 96 / 6 = 16. The icon then spans top+48 to
        // top+72 and right-40 to right-16, whatever dX is.
        deleteIcon.apply {
            val iconTop = itemView.top + (itemHeight - iconHeight) / 2
            val iconBottom = iconTop + iconHeight
            val iconLeft = itemView.right - shift - iconWidth
            val iconRight = itemView.right - shift
            setBounds(iconLeft, iconTop, iconRight, iconBottom)
            draw(c)
        }

        // default implementation
        val view = viewHolder.itemView
        // While the finger is down, the row is lifted one unit above the highest elevation among
        // the other children. Its previous elevation is stored under the RecyclerView library's
        // tag id, so this runs once per swipe and the default clearView can restore it.
        if (isCurrentlyActive) {
            var originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation)
            if (originalElevation == null) {
                originalElevation = view.elevation
                val childCount = recyclerView.childCount
                var maxElevation = 0f
                for (i in 0 until childCount) {
                    val child = recyclerView.getChildAt(i)
                    if (child === view) {
                        continue
                    }
                    val elevation = child.elevation
                    if (elevation > maxElevation) {
                        maxElevation = elevation
                    }
                }
                view.elevation = maxElevation + 1
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
            }
        }
        // The row follows the swipe offset here because super.onChildDraw is called only on the
        // settled path.
        view.translationX = dX
        view.translationY = dY
    }
}
