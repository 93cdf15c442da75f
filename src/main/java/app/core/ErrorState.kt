/*
 * Describes failure outcomes, each pairing the cause with a message to show.
 */
package app.core

sealed class ErrorState(open val throwable: Throwable, open val error: String) {
    /**
     * The message defaults to the throwable's message, or to an empty string when that is null.
     */
    data class Error(
        override val throwable: Throwable,
        override val error: String = throwable.message.orEmpty()
    ) : ErrorState(throwable, error)

    open class CodedError(
        open val httpCode: Int,
        override val throwable: Throwable,
        override val error: String
    ) : ErrorState(throwable, error)

    /**
     * The message defaults to the reasons' errors joined by newlines, so reasons "a" and "b" give
     * "a\nb".
     */
    data class InvalidInput(
        val reasons: List<ErrorBase>,
        override val httpCode: Int,
        override val throwable: Throwable,
        override val error: String = reasons.joinToString("\n") { it.error }
    ) : CodedError(httpCode, throwable, error)
}
