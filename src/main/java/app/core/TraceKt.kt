/*
 * Measures the wall-clock milliseconds of `block` with `System.currentTimeMillis` and logs them at
 * debug level. If `block` throws, nothing is logged and the exception propagates.
 */
package app.core

import timber.log.Timber

/**
 * Runs [block] as the trace [name], logging how long it took.
 */
suspend fun <T> inTrace(name: String, block: suspend () -> T): T {
    val start = System.currentTimeMillis()
    return block().also { Timber.d("Trace $name: ${System.currentTimeMillis() - start} ms") }
}
