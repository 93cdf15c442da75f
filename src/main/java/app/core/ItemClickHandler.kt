/*
 * On a view click, calls owner.callback with the item at the holder's current position.
 */
package app.core

import android.view.View

class ItemClickHandler(
    private val owner: ItemsCallbackOwner,
    private val items: List<HomeItemMarker>,
    private val indexSource: ContainerViewHolder
) : UnaryCallback<View> {

    override fun invoke(view: View) {
        val position = indexSource.getItemPosition()
        // Throws when callback is null or the position is outside items.
        owner.callback!!.invoke(items[position])
    }
}
