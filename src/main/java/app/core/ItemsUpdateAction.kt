/*
 * A deferred action that hands the stored items to ItemsSetter for the holder's target when
 * invoked.
 */
package app.core

import app.core.ListItem

class ItemsUpdateAction(
    private val holder: ItemsHolder,
    private val items: List<ListItem>
) : () -> Unit {

    override fun invoke() {
        ItemsSetter.apply(
            holder.target,
            items
        )
    }
}
