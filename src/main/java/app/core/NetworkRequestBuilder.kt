/*
 * Collects four suspend callbacks, each defaulting to a no-op and each replaced by the last call
 * to its setter. `execute` then runs them in a fixed order around the single call.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one request and reports its stages: [load] before the call, [loadItems] with the result,
 * [onError] with a failure and [loadContent] after either.
 */
class NetworkRequestBuilder<T>(private val call: suspend () -> T) {

    private var onLoad: suspend () -> Unit = {}
    private var onContent: suspend () -> Unit = {}
    private var onItems: suspend (T) -> Unit = {}
    private var onFailure: suspend (Throwable) -> Unit = {}

    fun load(block: suspend () -> Unit) {
        onLoad = block
    }

    fun loadContent(block: suspend () -> Unit) {
        onContent = block
    }

    fun loadItems(block: suspend (T) -> Unit) {
        onItems = block
    }

    fun onError(block: suspend (Throwable) -> Unit) {
        onFailure = block
    }

    /**
     * Returns the result, or null when the call failed.
     */
    suspend fun execute(): T? {
        // Runs outside the try, so an exception from `onLoad` propagates and neither the call nor
        // any other callback runs.
        onLoad()
        val result = try {
            // `onItems` runs inside the try. An exception it throws is handled like a failed call:
            // `onFailure` runs and `execute` returns null even though `call` succeeded.
            call().also { onItems(it) }
        } catch (cancelled: CancellationException) {
            // Rethrown before `onContent`, so a cancelled request skips the final callback.
            throw cancelled
        } catch (error: Exception) {
            onFailure(error)
            null
        }
        // Runs after both success and a caught failure.
        onContent()
        return result
    }
}
