package app.core

import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows may be swiped away.
 */
interface CartAdapter {
    /**
     * Tells whether this row may be swiped; removeItem is called for the swiped row.
     */
    fun canSwipe(holder: RecyclerView.ViewHolder): Boolean
    fun removeItem(holder: RecyclerView.ViewHolder)
}
