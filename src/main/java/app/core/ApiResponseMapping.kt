package app.core

/**
 * A successful answer mapped by [transform]; an error passes through as the failure.
 */
inline fun <T, R> ApiResponse<T>.mapSuccess(transform: (T) -> R): Result<R, ErrorState> = when (this) {
    is ApiResponse.Success -> Result.Success(transform(value))
    is ApiResponse.Error -> Result.Failure(error)
}
