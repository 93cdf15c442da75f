package app.core

/** Logs [message] at info level when a log tree is planted. */
inline fun logI(message: () -> String) = AppLog.i(message)
