package app.core

/**
 * The outcome of an API call made through [apiCall].
 */
sealed class ApiResponse<out T> {
    data class Success<out T>(val value: T) : ApiResponse<T>()
    /**
     * Typed Nothing, so with out variance one Error fits an ApiResponse of any T.
     */
    data class Error(val error: ErrorState) : ApiResponse<Nothing>()
}
