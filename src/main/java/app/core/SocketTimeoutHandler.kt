/*
 * Handles timeouts for one socket. When the timeout fires the socket is closed, and the timeout
 * error becomes a SocketTimeoutException carrying any underlying cause.
 */
package app.core

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketTimeoutHandler(val socket: Socket) : TimeoutWatchdog() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val e = SocketTimeoutException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            if (isAssertionError(e)) {
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
