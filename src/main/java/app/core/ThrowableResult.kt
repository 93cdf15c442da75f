/*
 * Wraps a Throwable with a handled flag stored as a volatile int, so the companion updater can
 * change it atomically while isHandled reads it as a boolean.
 */
package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class ThrowableResult(
    val cause: Throwable,
    handled: Boolean = false
) {
    
    @Volatile
    private var _handled = if (handled) 1 else 0
    
    public val isHandled: Boolean get() = _handled != 0
    
    override fun toString(): String = "${javaClass.simpleName}[$cause]"
    
    companion object {
        val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ThrowableResult::class.java, "_handled")
    }
}
