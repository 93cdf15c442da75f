/*
 * Wraps a suspending network call so it never throws, except for coroutine cancellation. `apiCall`
 * turns failures into an `ApiResponse.Error` holding an `ErrorState`, and `callApiResult` turns
 * them into an `ApiResult`. Both send a Retrofit `HttpException` with status 422 through
 * `extractReasons`, which reads per-field messages from the error body. `toUiState` then maps an
 * `ApiResponse` onto the app's two-case `Result`. The catch clauses run from the most specific
 * type to `Throwable`.
 */
package app.core

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import timber.log.Timber

/**
 * `name` is used only in the parsing log line. The catch order matters: `CancellationException` is
 * caught before `Throwable`, so cancellation never becomes an error value.
 */
suspend inline fun <T> apiCall(name: String, block: suspend () -> T): ApiResponse<T> {
    return try {
        ApiResponse.Success(block())
    } catch (e: HttpException) {
        val code = e.code()
        ApiResponse.Error(
            if (code == 422) {
                // A 422 response carries the field reasons extracted from the body; every other
                // HTTP status becomes a coded error with the message, or "" when there is none.
                ErrorState.InvalidInput(extractReasons(e), code, e)
            } else {
                ErrorState.CodedError(code, e, e.localizedMessage ?: "")
            }
        )
    } catch (e: JsonDataException) {
        // Only parsing failures are logged, and only when the log level is above zero; other
        // throwables are wrapped silently.
        if (Timber.treeCount > 0) {
            Timber.e(e, "Parsing exception in call $name")
        }
        ApiResponse.Error(ErrorState.Error(e))
    } catch (e: CancellationException) {
        // Rethrown so a cancelled scope really stops. Without this clause, the `Throwable` branch
        // below would report cancellation as an ordinary error.
        throw e
    } catch (t: Throwable) {
        ApiResponse.Error(ErrorState.Error(t))
    }
}

/**
 * Same wrapping as `apiCall`, but it produces `ApiResult` and takes no name. For example, a 401
 * becomes `Error` with "Unauthorized!", and a 500 becomes `Error` with the exception's own
 * message.
 */
suspend inline fun <T> callApiResult(block: suspend () -> T): ApiResult<T> {
    return try {
        ApiResult.Success(block())
    } catch (e: HttpException) {
        // 401, 404 and 503 get fixed messages, 422 becomes an invalid-input result, and any other
        // status keeps the default message of the error.
        when (e.code()) {
            401 -> ApiResult.Error(exception = e, errorMessage = "Unauthorized!")
            404 -> ApiResult.Error(exception = e, errorMessage = "Not found!")
            503 -> ApiResult.Error(exception = e, errorMessage = "Timeout!")
            422 -> ApiResult.InvalidInput(extractReasons(e))
            else -> ApiResult.Error(e)
        }
    } catch (e: JsonDataException) {
        if (Timber.treeCount > 0) {
            Timber.e(e, "Parsing exception")
        }
        ApiResult.Error(e)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        ApiResult.Error(t)
    }
}

/**
 * Reads a 422 body, a map of field to messages ({"email": ["taken"]}), into one reason per message;
 * an unreadable body gives no reasons.
 */
fun extractReasons(e: HttpException): List<ErrorBase> {
    // A response without an error body gives no reasons instead of failing.
    val body = e.response()?.errorBody()?.string() ?: return emptyList()
    // The anonymous `TypeToken` subclass keeps the generic type `Map<String, List<String?>>`,
    // which Gson cannot see through erasure at runtime.
    val type = object : TypeToken<Map<String, List<String?>>>() {}.type
    val reasons: Map<String, List<String?>> = try {
        // `ErrorMapDeserializer` is registered for exactly this map type. Any exception it or Gson
        // throws becomes null, and so does a null result from `fromJson`; either way the elvis
        // returns an empty list.
        GsonBuilder().registerTypeAdapter(type, ErrorMapDeserializer()).create().fromJson(body, type)
    } catch (t: Throwable) {
        null
    } ?: return emptyList()
    // Each field gives one reason per non-null message. For example, {"email": ["taken", null],
    // "name": ["short"]} gives two reasons: email/taken and name/short.
    return reasons.flatMap { (field, messages) ->
        messages.filterNotNull().map { ServerValidationReason.of(field, it) }
    }
}

/**
 * The `when` is exhaustive over the two `ApiResponse` cases, so no else branch is needed.
 */
fun <T> ApiResponse<T>.toUiState(): Result<T, ErrorState> = when (this) {
    is ApiResponse.Success -> Result.Success(value)
    is ApiResponse.Error -> Result.Failure(error)
}
