/*
 * Single-slot channel buffer in which every access to e happens under lock d. e holds either the
 * stored element or the ph3.a marker. e(element) hands the element to a receiver found through g
 * when the slot is empty, and otherwise overwrites the slot. s takes the stored element and clears
 * the slot.
 */
package x

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Channel buffer that holds only the most recent element.
 */
open class yh3<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : oh3<E>(onUndeliveredElement) {
    @JvmField
    val d = ReentrantLock()

    @JvmField
    var e: Any? = ph3.a

    final override fun n(): Boolean = false

    // A waiting receiver gets the element directly, otherwise it replaces the stored one
    override fun e(element: E): Any {
        var receive: fi3<E>? = null
        d.withLock {
            c()?.let { return it }
            // Receivers are searched only when nothing is stored. An xh3 result is returned as is,
            // and a candidate whose d call gives null is skipped.
            if (e === ph3.a) {
                var loop = true
                while (loop) {
                    val result = g() ?: break
                    when {
                        result is xh3<*> -> return result
                        result.d(element, null) !== null -> {
                            loop = false
                            receive = result
                        }
                    }
                }
            }
            if (receive == null) {
                t(element)?.let { ex -> throw ex }
                return ph3.b
            }
        }
        // Delivery to the chosen receiver runs after the lock is released.
        receive!!.b(element)
        return receive!!.c()
    }

    override fun m(di: di3<in E>): Boolean {
        d.withLock {
            return super.m(di)
        }
    }

    final override fun o(): Boolean = (e === ph3.a)

    override fun q(closed: Boolean) {
        var undeliveredElement: UndeliveredElementException? = null
        d.withLock {
            undeliveredElement = t(ph3.a)
        }
        // The slot is cleared under the lock and super.q runs next. Only after that is any
        // undelivered-element exception thrown.
        super.q(closed)
        undeliveredElement?.let { ex -> throw ex }
    }

    override fun s(): Any? {
        val result: Any?
        d.withLock {
            result = e
            // When the slot is empty, this returns c() if it is non-null and ph3.d otherwise. When
            // it is not empty, the stored value is handed out and the slot is reset.
            if (result === ph3.a) return c() ?: ph3.d
            e = ph3.a
        }
        return result
    }

    override fun a(): String = "(value=$e)"

    /**
     * Callers hold d. This replaces e and returns vp2.E's result for the displaced element, but
     * only when e held a real element and b is set.
     */
    fun t(element: Any?): UndeliveredElementException? {
        val undeliveredElement =
            if (e !== ph3.a) {
                b?.let { vp2.E(it, e, null, 2) }
            } else null
        e = element
        return undeliveredElement
    }
}
