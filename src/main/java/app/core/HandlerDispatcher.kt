/*
 * Coroutine dispatcher that posts blocks to an Android Handler. It also offers an immediate
 * variant whose N returns false when called on that handler's own looper. Delayed resumes use
 * postDelayed and are removed from the handler on cancellation. Two instances are equal whenever
 * they wrap the same Handler object.
 */
package app.core

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import app.core.mh3
import app.core.qf3
import app.core.re3
import app.core.se3
import app.core.vg3

class HandlerDispatcher(
    val handler: Handler,
    val name: String?,
    val invokeImmediately: Boolean
) : mh3(), qf3 {
    @Volatile
    private var _immediate: HandlerDispatcher?

    init {
        // An immediate instance is its own immediate, so at most one extra dispatcher is ever
        // created per instance.
        _immediate = if (invokeImmediately) this else null
    }

    // same handler, but skips dispatching when already on the handler's looper
    val immediate: HandlerDispatcher = _immediate ?: HandlerDispatcher(handler, name, true).also { _immediate = it }

    override fun L(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun N(context: CoroutineContext): Boolean {
        // True unless this is the immediate variant and the caller is already on the handler's
        // looper.
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    override fun X(): vg3 = immediate

    /**
     * Posts a resume of the continuation on this dispatcher, and registers a cancel hook that
     * removes the pending block.
     */
    override fun c(timeMillis: Long, continuation: re3<Unit>) {
        val block = Runnable {
            continuation.e(this@HandlerDispatcher, Unit)
        }
        // the delay is capped at Long.MAX_VALUE / 2
        handler.postDelayed(block, timeMillis.coerceAtMost(4611686018427387903L))
        (continuation as se3<*>).l { handler.removeCallbacks(block) }
    }

    /**
     * Equality and hash both use Handler identity, ignoring name and invokeImmediately.
     */
    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler
    override fun hashCode(): Int = System.identityHashCode(handler)

    /**
     * Elvis binds looser than plus, so a non-null b0() is returned as is; otherwise the result is
     * the name or the handler text, plus ".immediate".
     */
    override fun toString(): String = b0() ?: (name ?: handler.toString()) + if (invokeImmediately) ".immediate" else ""
}
