/*
 * Lets threads block in await until signal wakes every waiter, sharing one lock and condition.
 */
package app.core

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object SignalLock {
    val lock = ReentrantLock()
    val condition: Condition = lock.newCondition()

    /**
     * An interrupt returns just as a signal would.
     */
    fun await() = try {
        lock.withLock { condition.await() }
    } catch (e: InterruptedException) {
        /* Ignored */
    }

    fun signal() {
        lock.withLock { condition.signalAll() }
    }
}
