/*
 * Matches only EmptyListItem rows, whatever the list or position.
 */
package app.core

object ItemTypeMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is EmptyListItem
}
