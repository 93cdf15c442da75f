/*
 * bj3 subclass that stores a suspend block with a ci3 receiver. It passes context, capacity and
 * overflow policy up unchanged.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import app.core.bj3
import app.core.ci3
import app.core.sh3

open class ProducerBlockFlow<T>(
    val block: suspend ci3<in T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: sh3
) : bj3<T>(context, capacity, onBufferOverflow) {
    override fun toString(): String =
        "block[$block] -> ${super.toString()}"
}
