package app.core

import android.view.View
import ru.evsarix.evsarix.ui.categories.CategoriesFragment

/** Tracks layout height changes of the categories screen and refreshes a lone empty state. */
class CategoriesLayoutChangeListener(val fragment: CategoriesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A height that stays the same still counts as expanded.
        fragment.layoutExpanded = bottom >= oldBottom
        if (fragment.adapter.items.size == 1) {
            val items = fragment.adapter.items
            // Only a lone empty state is refreshed, and only when the height really changed.
            if (items.first() is EmptyListItem && bottom != oldBottom) {
                // A clone with a new revision lets the adapter see an item that differs from the
                // old one.
                val emptyState = (fragment.adapter.items.first() as EmptyListItem).clone()
                // A new revision makes the list treat the item as changed so it is laid out again.
                emptyState.revision = emptyState.revision + 1
                fragment.adapter.items = listOf(emptyState)
            }
        }
    }
}
