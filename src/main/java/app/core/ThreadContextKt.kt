/*
 * Installs and undoes the ThreadContextElement entries of a coroutine context on the current
 * thread. updateThreadContext counts the elements and then does one of three things: nothing, a
 * direct update of the single element, or an update of every element with the previous values
 * recorded in a ThreadState. The value it returns must be passed, with the same context, to
 * restoreThreadContext to undo the changes.
 */
package app.core

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A marker returned when the context has no thread elements, so restore returns at once.
 */
@JvmField
internal val NO_THREAD_ELEMENTS = ThreadSymbol("NO_THREAD_ELEMENTS")

// Folds to the only thread element when there is exactly one, otherwise to the element count
@JvmField
internal val countAll: (Any?, CoroutineContext.Element) -> Any? =
    { accumulator, element ->
        if (element is ThreadContextElement<*>) {
            // An accumulator of 0 means no element has been seen, so the first element replaces
            // it. A second element turns it into 2, and each later one adds 1; for example, three
            // elements give 3.
            if (accumulator as? Int != 0) {
                (accumulator as? Int ?: 1) + 1
            } else {
                element
            }
        } else {
            accumulator
        }
    }

// Keeps the first thread element found in the context
@JvmField
internal val findThreadElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element ->
        found ?: if (element is ThreadContextElement<*>) {
            element
        } else {
            null
        }
    }

@JvmField
internal val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { state, element ->
        if (element is ThreadContextElement<*>) {
            val oldValue = state.context
            val newValue = (element as ThreadContextElement<Any?>).updateThreadContext(oldValue)
            // values and elements share one index that advances per element, so restore pairs each
            // element with the old value its update returned.
            var i = state.index
            state.values[i] = newValue
            state.elements[i++] = element as ThreadContextElement<Any?>
            state.index = i
        }
        state
    }

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in reverse order of the updates
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // Otherwise oldState is what the single element's update returned, so that element is
        // found again and given the value back.
        val element = context.fold(null, findThreadElement)
        (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

internal fun countThreadElements(context: CoroutineContext): Any = context.fold(0, countAll)!!

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A null oldState means counting now, while a count passed in skips the fold.
    val state = oldState ?: countThreadElements(context)
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadState(context, state), updateState)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
