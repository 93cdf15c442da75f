/*
 * Iterates ints from first toward finalElement by step, and counts finalElement itself only when
 * it is reached exactly.
 */
package app.core

import java.util.NoSuchElementException

class IntProgressionIterator(
    first: Int,
    val finalElement: Int,
    val step: Int
) : IntIterator() {
    /**
     * Empty when the start is already past the end, for example first = 5, finalElement = 1, step
     * = 1.
     */
    var hasNext = when {
        step > 0 -> first <= finalElement
        else -> first >= finalElement
    }
    var next: Int = when {
        hasNext -> first
        else -> finalElement
    }

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val current = next
        // With first = 1, finalElement = 5 and step = 2, the calls return 1, 3 and 5; the next
        // call throws.
        if (current == finalElement) {
            when {
                !hasNext -> throw NoSuchElementException()
                else -> hasNext = false
            }
        } else {
            next += step
        }
        return current
    }
}
