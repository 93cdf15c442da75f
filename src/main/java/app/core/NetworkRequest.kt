/*
 * Wraps a suspend network call with optional hooks that run in a fixed order: beforeCall, then the
 * call through callApiResult, then onSuccess, onError or onItems depending on the result kind, and
 * afterCall last.
 */
package app.core

data class NetworkRequest<T>(var networkCall: suspend () -> T) {

    var beforeCall: (suspend () -> Unit)? = null
    var onSuccess: (suspend (T) -> Unit)? = null
    var onError: (suspend (Throwable, String) -> Unit)? = null
    var onItems: (suspend (List<ErrorBase>) -> Unit)? = null
    var afterCall: (suspend () -> Unit)? = null

    suspend fun execute(): T? {
        beforeCall?.invoke()
        val result = callApiResult(networkCall)
        when(result){
            is ApiResult.Success -> {
                onSuccess?.invoke(result.value)
                // Success returns early, so afterCall runs here and the shared call below is not
                // reached a second time.
                afterCall?.invoke()
                return result.value
            }
            is ApiResult.Error -> onError?.invoke(result.exception, result.errorMessage)
            is ApiResult.InvalidInput -> onItems?.invoke(result.reasons)
        }
        afterCall?.invoke()
        return null
    }

    /**
     * Each doX setter replaces any hook set earlier. onItems has no setter and is assigned
     * directly.
     */
    fun doOnError(block: suspend (Throwable, String) -> Unit) {
        onError = block
    }

    fun doAfter(block: suspend () -> Unit) {
        afterCall = block
    }

    fun doBefore(block: suspend () -> Unit) {
        beforeCall = block
    }

    fun doOnSuccess(block: suspend (T) -> Unit) {
        onSuccess = block
    }
}
