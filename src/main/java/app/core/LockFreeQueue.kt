package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("UNCHECKED_CAST")
open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {
    @Volatile
    private var _cur: Any = QueueCore<E>(8, singleConsumer) // start with array size 8

    public val size: Int get() = (_cur as QueueCore<E>).size()

    /**
     * Returns `true` when the element was added and `false` when the current core refuses it.
     */
    public fun addLast(element: E): Boolean {
        while (true) {
            val cur = _cur as QueueCore<E>
            val result = cur.addLast(element)
            when (result) {
                0 -> return true // added successfully
                // A failed compare-and-set means another thread already moved _cur on. In either
                // case the loop rereads _cur and retries.
                1 -> CUR_UPDATER.compareAndSet(this, cur, cur.next()) // replace
                2 -> return false
            }
        }
    }

    /**
     * Takes the first element, moving to the next core while the current one is frozen.
     */
    public fun removeFirst(): E? {
        while (true) {
            val cur = _cur as QueueCore<E>
            val result = cur.removeFirst()
            if (result !== QueueCore.REMOVE_FROZEN) {
                return result as E?
            } else {
                CUR_UPDATER.compareAndSet(this, cur, cur.next()) // replace
            }
        }
    }

    /**
     * Closes this queue for future adds.
     */
    public fun close() {
        while (true) {
            val cur = _cur as QueueCore<E>
            if (cur.close()) return
            // Close moves on to the next core until one accepts it.
            CUR_UPDATER.compareAndSet(this, cur, cur.next()) // replace
        }
    }

    companion object {
        @JvmField
        val CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
