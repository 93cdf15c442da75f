/*
 * Click listener that ignores clicks arriving within intervalMillis of the last accepted click.
 */
package app.core

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val intervalMillis: Long, private val onSafeClick: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // With a 500 ms interval, a click 300 ms after the last accepted one is dropped. Because
        // lastClickTime starts at 0, the first click passes once uptime exceeds the interval.
        if (currentTime - lastClickTime < intervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
