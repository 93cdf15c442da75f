package app.core

import com.google.android.material.appbar.AppBarLayout

/**
 * Обратный вызов для разрешения перетаскивания лэайаута
 *
 * @param dragAllowed логический тип [Boolean]
 */
class DragEnabledBehaviorCallback(private val dragAllowed: Boolean) :
    AppBarLayout.Behavior.DragCallback() {

    /**
     * Fixed at construction; the layout's state is never consulted.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = dragAllowed
}
