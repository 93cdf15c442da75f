/*
 * Wraps another sink so that each write, flush and close runs inside the timeout's enter/exit
 * window, and an elapsed timeout surfaces as an exception. Writes are cut into chunks of at most
 * 64 KiB that end on segment edges, and each chunk gets its own window, so a long write is timed
 * chunk by chunk. If exit() returns true after an IOException, that exception is wrapped with
 * newTimeoutException. If it returns true after a normal return, newTimeoutException(null) is
 * thrown instead.
 */
package app.core

import java.io.IOException

/** A sink that delegates to [sink], using [timeout] to implement timeouts. */
class AsyncTimeoutSink(
    val timeout : AsyncTimeout,
    val sink : Sink) : Sink {

    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            // Count how many bytes to write, at most 64 KiB. This loop guarantees we split on a segment boundary.
            var toWrite = 0L
            var s = source.head!!
            // With 8192-byte segments and a byteCount of 100000, the first pass sums eight
            // segments to 65536 and stops. The second pass reaches 40960 and is clamped to the
            // remaining 34464.
            while (toWrite < 65536L) {
                val segmentSize = s.limit - s.pos
                toWrite += segmentSize.toLong()
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                s = s.next!!
            }

            // Emit one write. Only this section is subject to the timeout.
            var throwOnTimeout = false
            timeout.enter()
            try {
                sink.write(source, toWrite)
                throwOnTimeout = true
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            } finally {
                val throwHere = throwOnTimeout
                if (timeout.exit() && throwHere) throw timeout.newTimeoutException(null)
            }

            remaining -= toWrite
        }
    }

    override fun flush() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            sink.flush()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val throwHere = throwOnTimeout
            if (timeout.exit() && throwHere) throw timeout.newTimeoutException(null)
        }
    }

    override fun close() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            sink.close()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val throwHere = throwOnTimeout
            if (timeout.exit() && throwHere) throw timeout.newTimeoutException(null)
        }
    }

    override fun timeout() = timeout

    override fun toString() = "AsyncTimeout.sink($sink)"
}
