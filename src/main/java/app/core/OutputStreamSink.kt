/*
 * Sink that writes a Buffer's bytes to an OutputStream and checks the timeout before each chunk.
 * flush and close go straight to the stream.
 */
package app.core

import java.io.IOException
import java.io.OutputStream

class OutputStreamSink(
  private val out: OutputStream,
  private val timeout: Timeout
) : Sink {

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0) {
      timeout.throwIfReached()
      val head = source.head!!
      // Each pass copies at most the head segment's unread bytes, and a drained segment is
      // unlinked and recycled. For example, 10 bytes spread over segments holding 6 and 8 are
      // written as 6, then 4.
      val toCopy = minOf(remaining, head.limit - head.pos).toInt()
      out.write(head.data, head.pos, toCopy)
      head.pos += toCopy
      remaining -= toCopy
      source.size -= toCopy
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    out.flush()
  }

  @Throws(IOException::class)
  override fun close() {
    out.close()
  }

  override fun timeout() = timeout

  override fun toString() = "sink($out)"
}
