/*
 * Set builders that return the shared EmptySet whenever there are no elements.
 */
package app.core

public fun <T> emptySet(): Set<T> = EmptySet

/**
 * A set of size 1 is rebuilt with setOf; a larger one is returned as it is.
 */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> = when (size) {
    0 -> emptySet()
    1 -> setOf(iterator().next())
    else -> this
}

public fun <T> setOf(vararg elements: T): Set<T> = if (elements.size > 0) elements.toSet() else emptySet()

public fun <T> hashSetOf(vararg elements: T): HashSet<T> {
    return elements.toCollection(HashSet(mapCapacity(elements.size)))
}
