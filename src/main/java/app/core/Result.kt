/*
 * Success-or-failure result; getOrNull returns the value for Success and null for Failure.
 */
package app.core

sealed class Result<out T, out E> {

    data class Success<out T, out E>(val value: T) : Result<T, E>()

    data class Failure<out T, out E>(val error: E) : Result<T, E>()

    val isSuccess: Boolean get() = this is Success

    fun getOrNull(): T? = (this as? Success)?.value

}
