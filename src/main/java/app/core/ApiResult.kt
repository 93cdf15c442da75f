package app.core

/**
 * The outcome of an API call made through [callApiResult].
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    data class Error(
        val exception: Throwable,
        val errorMessage: String = exception.message.orEmpty()
    ) : ApiResult<Nothing>()
    data class InvalidInput(val reasons: List<ErrorBase>) : ApiResult<Nothing>()
}
