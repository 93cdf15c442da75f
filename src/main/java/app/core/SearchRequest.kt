package app.core

import kotlinx.coroutines.CancellationException

/**
 * One request of the catalogue search: start runs before the call, result gets its outcome, and
 * reset runs instead when the request is cancelled.
 */
class SearchRequest<T> {

    private var onStart: () -> Unit = {}
    private var onReset: () -> Unit = {}
    /**
     * The defaults do nothing, so setting any of the handlers is optional.
     */
    private var onResult: kotlin.Result<T>.() -> Unit = {}

    fun start(block: () -> Unit) {
        onStart = block
    }

    fun reset(block: () -> Unit) {
        onReset = block
    }

    fun result(block: kotlin.Result<T>.() -> Unit) {
        onResult = block
    }

    /**
     * On cancellation, reset runs instead of result, and the exception is rethrown so the
     * coroutine still ends. Any other Exception becomes a failure.
     */
    suspend fun run(call: suspend () -> T) {
        onStart()
        val result = try {
            kotlin.Result.success(call())
        } catch (e: CancellationException) {
            onReset()
            throw e
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
        onResult(result)
    }
}
