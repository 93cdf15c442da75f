/*
 * Walks a ViewGroup's children by index. remove() deletes the child returned last and steps back,
 * so no child is skipped.
 */
package app.core

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup) : MutableIterator<View> {
    private var index = 0
    override fun hasNext() = index < group.childCount
    override fun next() = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    override fun remove() {
        group.removeViewAt(--index)
    }
}
