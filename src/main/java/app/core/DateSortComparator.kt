/*
 * Orders list items by their product's view time, found in the viewed-products list.
 */
package app.core

// Сортирует по убыванию даты просмотра.
class DateSortComparator<T>(private val items: List<ViewedProduct>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Each element must be an ItemUiModel or the cast throws, and each comparison scans items
        // linearly. A product with no match gets null, which compareValues ranks lowest, so with
        // the arguments swapped it sorts last.
        val q1 = items.find { it.id == (o1 as ItemUiModel).productId }?.viewedAt
        val q2 = items.find { it.id == (o2 as ItemUiModel).productId }?.viewedAt
        return compareValues(q2, q1)
    }
}
