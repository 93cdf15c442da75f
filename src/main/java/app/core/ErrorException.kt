/*
 * An ErrorBase that carries only an error message, with debug set to null.
 */
package app.core

class ErrorException(
    error: String
) : ErrorBase(
    error = error,
    debug = null
)
