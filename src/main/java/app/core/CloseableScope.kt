package app.core

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] that implements [Closeable].
 */
class CloseableScope(context: CoroutineContext) :
    Closeable,
    CoroutineScope {

    /**
     * Kept as passed; close cancels only the Job in this context, so without one it does nothing.
     */
    override val coroutineContext: CoroutineContext = context

    /**
     * Cancels the job when the Closeable is closed.
     */
    override fun close() = coroutineContext.cancel()
}
