/*
 * Exposes an IntRange, a list of group strings and next(), which returns another node.
 */
package app.core

interface GroupedRangeNode {
    val range: IntRange
    val groupValues: List<String>
    fun next(): GroupedRangeNode
}
