/*
 * Stream listener that accepts every request and every header block, throws away all incoming data
 * and ignores resets.
 */
package app.core

import java.io.IOException

class DiscardingStreamListener : StreamListener {
  override fun onRequest(
    streamId: Int,
    requestHeaders: List<Header>,
  ): Boolean = true

  override fun onHeaders(
    streamId: Int,
    responseHeaders: List<Header>,
    inFinished: Boolean,
  ): Boolean = true

  @Throws(IOException::class)
  override fun onData(
    streamId: Int,
    source: BufferedSource,
    length: Int,
    inFinished: Boolean,
  ): Boolean {
    // Skipping exactly length bytes consumes this chunk, so the next read from source starts after
    // it.
    source.skip(length.toLong())
    return true
  }

  override fun onReset(
    streamId: Int,
    errorCode: ErrorCode,
  ) = Unit
}
