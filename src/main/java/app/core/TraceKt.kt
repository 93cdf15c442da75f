package app.core

/**
 * Runs [block] as the trace [name], logging how long it took.
 */
suspend fun <T> inTrace(name: String, block: suspend () -> T): T {
    // Measures wall-clock time, including time spent suspended. Nothing is logged if block throws.
    val start = System.currentTimeMillis()
    return block().also { AppLog.d("Trace $name: ${System.currentTimeMillis() - start} ms") }
}
