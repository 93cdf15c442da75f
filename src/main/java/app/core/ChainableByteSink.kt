/*
 * Declares a byte sink that is both a Sink and a WritableByteChannel, with writers for byte
 * strings, byte arrays, strings and numbers. Each writer returns the sink itself so calls can be
 * chained, and every writer declares IOException for Java callers. buffer() exposes the sink's
 * Buffer.
 */
package app.core

import java.io.IOException
import java.nio.channels.WritableByteChannel

interface ChainableByteSink : Sink, WritableByteChannel {

  @Throws(IOException::class)
  fun writeByteString(byteString: ByteString): ChainableByteSink

  @Throws(IOException::class)
  fun writeBytes(source: ByteArray): ChainableByteSink

  /**
   * Writes byteCount bytes of source, starting at offset.
   */
  @Throws(IOException::class)
  fun writeBytesRange(source: ByteArray, offset: Int, byteCount: Int): ChainableByteSink

  fun buffer(): Buffer

  @Throws(IOException::class)
  fun emitSegments(): ChainableByteSink

  @Throws(IOException::class)
  fun writeString(string: String): ChainableByteSink

  /**
   * Writes the part of str between startIndex and endIndex.
   */
  @Throws(IOException::class)
  fun writeStringRange(str: String, startIndex: Int, endIndex: Int): ChainableByteSink

  @Throws(IOException::class)
  fun writeByte(value: Int): ChainableByteSink

  @Throws(IOException::class)
  fun writeShort(value: Int): ChainableByteSink

  @Throws(IOException::class)
  fun writeInt(value: Int): ChainableByteSink

  @Throws(IOException::class)
  fun writeLongHex(value: Long): ChainableByteSink

  @Throws(IOException::class)
  fun writeLongDecimal(value: Long): ChainableByteSink

  @Throws(IOException::class)
  override fun flush()
}
