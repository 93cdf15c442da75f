/*
 * Forwards each value received from a channel to this collector until the channel closes, and
 * rethrows the close cause if there is one.
 */
package app.core

suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    if (this is ThrowingCollector) ensureActive()
    var cause: Throwable? = null
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                result.exceptionOrNull()?.let { throw it }
                break
            }
            emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // After a normal close the cause is null, so the channel is cancelled without an error.
        if (consume) channel.cancelConsumed(cause)
    }
}
