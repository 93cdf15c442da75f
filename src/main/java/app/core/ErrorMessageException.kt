/*
 * Wraps an error string in ErrorBase, with null as the second argument.
 */
package app.core

class ErrorMessageException(
    error: String
) : ErrorBase(error, null)
