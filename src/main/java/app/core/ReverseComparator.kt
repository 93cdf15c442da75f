/*
 * Orders comparables from largest to smallest by swapping the arguments.
 */
package app.core

object ReverseComparator : Comparator<Comparable<Any>> {

    /**
     * Reversing returns the natural-order comparator directly, with no wrapper.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
}
