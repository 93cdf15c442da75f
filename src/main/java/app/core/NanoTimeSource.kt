/*
 * Monotonic time source that reads System.nanoTime and reports it in nanoseconds.
 */
package app.core

import java.util.concurrent.TimeUnit

object NanoTimeSource : AbstractTimeSource(TimeUnit.NANOSECONDS), MonotonicClock {

    override fun read(): Long = System.nanoTime()

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
