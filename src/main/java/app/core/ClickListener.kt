/*
 * Turns a view click into a call of onClick with the handler's current item.
 */
package app.core

import android.view.View

class ClickListener(
    private val onClick: (Any?) -> Unit,
    private val handler: AdapterViewHolder<*>
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(handler.item)
    }
}
