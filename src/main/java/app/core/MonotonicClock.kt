/*
 * A clock abstraction that hands out time marks. SystemClock2 forwards markNow and toString to
 * ClockSource.SystemClock, which is read on every access.
 */
package app.core

interface MonotonicClock {
    fun markNow(): ClockMark

    companion object ClockCompanion
    object SystemClock2 : MonotonicClock {
        override fun toString(): String {
            return delegate.toString()
        }

        private val delegate: ClockSource
            get() = ClockSource.SystemClock

        override fun markNow(): ClockMark {
            return delegate.markNow()
        }
    }
}
