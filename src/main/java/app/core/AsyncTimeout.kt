package app.core

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

open class AsyncTimeout : Timeout() {
    /**
     * True if this node is currently in the queue.
     */
    var inQueue: Boolean = false

    /** The next node in the linked list. */
    var next: AsyncTimeout? = null

    /** If scheduled, this is the time that the watchdog should time this out. */
    var timeoutAt: Long = 0

    fun enter() {
        // Without a timeout or deadline the node never joins the queue, so exit() then returns
        // false.
        if (timeoutNanos == 0L && !hasDeadline) return

        synchronized(AsyncTimeout::class.java) {
            // Entering twice without exiting would insert the node into the list twice.
            check(!inQueue) { "Unbalanced enter/exit" }
            inQueue = true

            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (head == null) {
                head = AsyncTimeout()
                WatchdogThread().start()
            }

            val now = System.nanoTime()
            when {
                timeoutNanos != 0L && hasDeadline -> {
                    // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                    // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                    timeoutAt = now + minOf(timeoutNanos, deadlineNanoTime() - now)
                }
                timeoutNanos != 0L -> {
                    timeoutAt = now + timeoutNanos
                }
                hasDeadline -> {
                    timeoutAt = deadlineNanoTime()
                }
                else -> throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = timeoutAt - now
            var prev = head!!
            // Compares remaining times relative to now, not absolute timeoutAt values, so nanoTime
            // wrap-around keeps the order right.
            while (prev.next != null && remainingNanos >= prev.next!!.timeoutAt - now) {
                prev = prev.next!!
            }
            next = prev.next
            prev.next = this

            // Only a new front node changes how long the watchdog must sleep, so other inserts
            // skip the wakeup.
            if (prev === head) {
                (AsyncTimeout::class.java as java.lang.Object).notify() // Interrupt the watchdog; the timeout changed.
            }
        }
    }

    fun exit(): Boolean {
        synchronized(AsyncTimeout::class.java) {
            if (!inQueue) return false
            inQueue = false

            // Remove the node from the linked list.
            var prev = head
            // Absence from the list means the watchdog already removed this node, so true reports
            // a timeout.
            while (prev != null) {
                if (prev.next === this) {
                    prev.next = next
                    next = null
                    return false
                }
                prev = prev.next
            }

            // The node wasn't found in the linked list: it must have timed out!
            return true
        }
    }

    /**
     * Invoked by the watchdog thread when the time between calls to [enter] and [exit] has
     * exceeded the timeout.
     */
    open fun timedOut() {}

    /**
     * Returns an [IOException] to represent a timeout. By default this method creates
     * an [java.io.InterruptedIOException]. Subclasses can override this method if they prefer a
     * different exception type, such as [java.net.SocketTimeoutException].
     */
    open fun newTimeoutException(cause: IOException?): IOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    class WatchdogThread : Thread("Okio Watchdog") {
        init {
            // Daemon, so a waiting watchdog never keeps the process alive.
            isDaemon = true
        }

        override fun run() {
            while (true) {
                try {
                    var timedOut: AsyncTimeout? = null
                    // timedOut() is called after leaving the lock, so a slow callback does not
                    // block enter() or exit().
                    synchronized(AsyncTimeout::class.java) {
                        timedOut = awaitTimeout()

                        // The queue is completely empty. Let this thread exit and let another watchdog thread
                        // get created on the next call to enter().
                        if (timedOut === head) {
                            // Clearing head makes the next enter() build a new sentinel and start
                            // a fresh watchdog.
                            head = null
                            return
                        }
                    }

                    // Close the timed out node.
                    timedOut?.timedOut()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    companion object {

        /** The watchdog thread processes the linked list of pending timeouts, most urgent first. */

        var head: AsyncTimeout? = null

        /**
         * The duration in milliseconds of an idle thread before the watchdog goes away entirely.
         */

        val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        /**
         * 60 s is 60,000 ms or 60,000,000,000 ns.
         */
        val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        /**
         * Removes and returns the node at the head of the list, waiting for it to time out if necessary.
         * This returns [head] if there was no node at the head of the list when starting, and
         * there continues to be no node after waiting [IDLE_TIMEOUT_MILLIS]. It returns null if a
         * new node was inserted while waiting. Otherwise this returns the node being waited on that has
         * been removed.
         */

        fun awaitTimeout(): AsyncTimeout? {
            // head is a sentinel; the first real node is head.next, the one due soonest.
            val node = head!!.next

            // The list is empty: wait for a new node or for the idle timeout to pass.
            if (node == null) {
                val startNanos = System.nanoTime()
                (AsyncTimeout::class.java as java.lang.Object).wait(IDLE_TIMEOUT_MILLIS)
                // Both checks are needed: wait() can return early through notify or spuriously.
                return if (head!!.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) {
                    head
                } else {
                    null
                }
            }

            // Compute how long we'll wait for the next timeout node.
            var waitUntil = System.nanoTime()
            var waitNanos = node.timeoutAt - waitUntil
            if (waitNanos > 0) {
                // Wait until the timeout time. We can't wait longer than that because the head node
                // can change after each call to enter() or exit().
                val waitMillis = waitNanos / 1000000L
                // wait() takes millis plus a nanosecond remainder: 2,500,000 ns becomes wait(2,
                // 500000).
                waitNanos -= waitMillis * 1000000L
                (AsyncTimeout::class.java as java.lang.Object).wait(waitMillis, waitNanos.toInt())
                // Null makes the caller loop and recheck, since the front node may have changed
                // while waiting.
                return null
            }

            // Remove the timeout node from the linked list.
            head!!.next = node.next
            node.next = null
            return node
        }
    }
}
