/*
 * Declares a buffered byte source that is also an NIO ReadableByteChannel, exposing its Buffer
 * alongside reads of bytes, primitives, strings and byte strings, as well as searches, option
 * selection, skipping and draining into a Sink. Every method except buffer() and inputStream()
 * declares IOException.
 */
package app.core

import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

/**
 * Implementations must satisfy the ReadableByteChannel contract too, meaning read into a
 * ByteBuffer, isOpen and close, alongside Source.
 */
interface BufferedSource : Source, ReadableByteChannel {
	fun buffer(): Buffer
	
	@Throws(IOException::class)
	fun exhausted(): Boolean
	
	@Throws(IOException::class)
	fun request(byteCount: Long): Boolean
	
	@Throws(IOException::class)
	fun indexOf(bytes: ByteString): Long
	
	@Throws(IOException::class)
	fun indexOfElement(bytes: ByteString): Long
	
	@Throws(IOException::class)
	fun readLine(): String
	
	@Throws(IOException::class)
	fun readString(charset: Charset): String
	
	@Throws(IOException::class)
	fun readUtf8(byteCount: Long): String
	
	@Throws(IOException::class)
	fun select(options: Options): Int
	
	@Throws(IOException::class)
	fun readLong(): Long
	
	@Throws(IOException::class)
	fun require(byteCount: Long)
	
	@Throws(IOException::class)
	fun readByteString(byteCount: Long): ByteString
	
	@Throws(IOException::class)
	fun readByteArray(): ByteArray
	
	fun inputStream(): InputStream
	
	@Throws(IOException::class)
	fun readByte(): Byte
	
	@Throws(IOException::class)
	fun readShort(): Short
	
	@Throws(IOException::class)
	fun readInt(): Int
	
	@Throws(IOException::class)
	fun skip(byteCount: Long)
	
	@Throws(IOException::class)
	fun readAll(sink: Sink): Long
	
	@Throws(IOException::class)
	fun rangeEquals(byteCount: Long, bytes: ByteString): Boolean
}
