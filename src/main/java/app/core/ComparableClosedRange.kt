package app.core

/**
 * A closed range whose bounds are compared with [lessThanOrEquals].
 */
public interface ComparableClosedRange<T : Comparable<T>> : ClosedRange<T> {
    /**
     * Implementations decide emptiness through their own bound comparison.
     */
    override fun isEmpty(): Boolean

    fun lessThanOrEquals(a: T, b: T): Boolean
}
