/*
 * Buffers writes in memory in front of an underlying Sink. Each write appends to buffer and then
 * calls emitSegments, which sends only complete segments, so a partly filled tail waits for more
 * data. flush sends everything and flushes the sink. close sends the rest, closes the sink and
 * marks the object closed. After that, every write, emitSegments and flush fail with
 * IllegalStateException.
 */
package app.core

import java.nio.ByteBuffer

internal class RealBufferedSink constructor(
  val sink: Sink
) : ChainableByteSink {

  /** Sink buffer expose by declaration.  */
  val buffer: Buffer = Buffer()

  /**
   * Set only by close, and checked through check(!closed) by every write path, emitSegments and
   * flush.
   */
  var closed = false

  override fun writeByte(b: Int): ChainableByteSink {
    check(!closed) { "closed" }
    buffer.writeByte(b)
    return emitSegments()
  }

  override fun writeShort(s: Int): ChainableByteSink {
    check(!closed) { "closed" }
    buffer.writeShort(s)
    return emitSegments()
  }

  override fun writeInt(i: Int): ChainableByteSink {
    check(!closed) { "closed" }
    buffer.writeInt(i)
    return emitSegments()
  }

  override fun write(source: ByteBuffer): Int {
    check(!closed) { "closed" }
    // Returns the number of bytes the buffer took from source, not the number that reached the
    // sink.
    val result = buffer.write(source)
    emitSegments()
    return result
  }

  override fun write(
    source: ByteArray,
    offset: Int,
    size: Int
  ) =  apply {
    check(!closed) { "closed" }
    buffer.write(source, offset, size)
    emitSegments()
  }

  override fun writeBytes(source: ByteArray): ChainableByteSink {
    check(!closed) { "closed" }
    buffer.write(source)
    return emitSegments()
  }

  override fun write(source: ByteString): ChainableByteSink {
    check(!closed) { "closed" }
    buffer.write(source)
    return emitSegments()
  }

  override fun write(
    source: Buffer,
    byteCount: Long
  ) {
    check(!closed) { "closed" }
    buffer.write(source, byteCount)
    emitSegments()
  }

  override fun emitSegments(): ChainableByteSink {
    check(!closed) { "closed" }
    // Leaves out the last, partly filled segment. For example, if segments held 100 bytes and 250
    // were buffered, 200 would be written and 50 kept.
    val byteCount = buffer.completeSegmentByteCount()
    if (byteCount > 0) sink.write(buffer, byteCount)
    return this
  }

  override fun flush() {
    check(!closed) { "closed" }
    if (buffer.size > 0) {
      sink.write(buffer, buffer.size)
    }
    sink.flush()
  }

  override fun timeout(): Timeout = sink.timeout()

  override fun writeUtf8(string: String): ChainableByteSink {
    check(!closed) { "closed" }
    buffer.writeUtf8(string)
    return emitSegments()
  }

  override fun writeUtf8(
    string: String,
    beginIndex: Int,
    endIndex: Int
  ): ChainableByteSink {
    check(!closed) { "closed" }
    buffer.writeUtf8(string, beginIndex, endIndex)
    return emitSegments()
  }

  override fun writeDecimalLong(v: Long): ChainableByteSink {
    check(!closed) { "closed" }
    buffer.writeDecimalLong(v)
    return emitSegments()
  }

  override fun writeHexadecimalUnsignedLong(v: Long): ChainableByteSink {
    check(!closed) { "closed" }
    buffer.writeHexadecimalUnsignedLong(v)
    return emitSegments()
  }

  override fun close() {
    if (closed) return

    // The first failure is kept, so the sink is still closed if writing the rest threw. A later
    // close error is dropped in its favour.
    var thrown: Throwable? = null

    try {
      if (buffer.size > 0) {
        sink.write(buffer, buffer.size)
      }
    } catch (e: Throwable) {
      thrown = e
    }

    try {
      sink.close()
    } catch (e: Throwable) {
      if (thrown == null) {
        thrown = e
      }
    }

    // Set before the rethrow, so a failed close is not retried and a second close returns at once.
    closed = true

    if (thrown != null) throw thrown
  }

  /**
   * Exposes the live buffer. Bytes put there directly leave only on a later emitSegments, flush or
   * close.
   */
  override fun buffer() = buffer

  override fun isOpen(): Boolean = !closed

  override fun toString() = "buffer($sink)"
}
