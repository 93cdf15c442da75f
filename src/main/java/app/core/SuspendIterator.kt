package app.core

/**
 * Iterator with a suspending [hasNext].
 */
public interface SuspendIterator<out E> {
    /**
     * May suspend to fetch the next element; next should be called only after hasNext returned
     * true.
     */
    public suspend operator fun hasNext(): Boolean

    public operator fun next(): E
}
