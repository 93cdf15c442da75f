/*
 * Wraps a throwable in Result.Failure, and rethrows the stored exception when a value is such a
 * failure. Any other value is ignored.
 */
package app.core

fun createFailure(exception: Throwable): Any = Result.Failure(exception)

internal fun throwOnFailure(value: Any?) {
    if (value is Result.Failure) throw value.exception
}
