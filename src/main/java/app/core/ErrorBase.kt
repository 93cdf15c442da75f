package app.core

/**
 * Smallest form for the network layer (ErrorState.InvalidInput's reasons); a fuller one may replace it.
 */
open class ErrorBase(val error: String, val debug: Any? = null)
