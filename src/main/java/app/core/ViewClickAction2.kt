/*
 * Click listener that hands onClick the holder's item as it is at click time.
 */
package app.core

import android.view.View

class ViewClickAction2(
    private val onClick: (Any?) -> Unit,
    private val host: AdapterViewHolder<*>
) : (View) -> Unit {

    override fun invoke(view: View) {
        onClick(host.item)
    }
}
