package app.core

/**
 * Debug log line; the message is built only when a log tree is planted.
 */
inline fun logDebug(message: () -> String) = AppLog.d(message)
