package app.core

/**
 * An error reason as the server states it: the text, and a debug note when there is one.
 */
open class ErrorBase(val error: String, val debug: String? = null)
