package app.core

import android.os.SystemClock

class ElapsedTimeProvider : Function0<Any> {
    /**
     * Elapsed time since boot, so changes to the wall clock do not affect it.
     */
    override fun invoke() = SystemClock.elapsedRealtime()

    companion object {
        val instance = ElapsedTimeProvider()
    }
}
