/*
 * View-type predicate that matches only CategoryHeaderItem entries and ignores the list and
 * position.
 */
package app.core

import kotlin.jvm.internal.Lambda

object OrderItemFilter : Lambda<Boolean>(3), (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return (item is CategoryHeaderItem)
    }
}
