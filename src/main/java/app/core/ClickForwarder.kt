/*
 * Click listener function that passes the holder's item, read at click time, to callback.
 */
package app.core

import android.view.View

class ClickForwarder(
    private val callback: (Any?) -> Unit,
    private val holder: BindingViewHolder<*, *>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback(holder.item)
    }
}
