package app.core

import android.view.View

/** Click callback that passes the item bound to [viewHolder] to [onClick]. */
class ViewClickHandler<T>(
    val onClick: (T) -> Unit,
    val viewHolder: AdapterViewHolder<T>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Reads the item at click time so a recycled holder passes its current item.
        onClick(viewHolder.item)
    }
}
