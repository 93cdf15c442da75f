/*
 * Supplies a BufferSegment each time provide is called.
 */
package app.core

internal interface BufferProvider {
  fun provide(): BufferSegment
}
