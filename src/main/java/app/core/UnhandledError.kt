/*
 * java.lang.Error subclass that takes an optional message and cause.
 */
package app.core

class UnhandledError(
    message: String?,
    cause: Throwable?
) : Error(message, cause)
