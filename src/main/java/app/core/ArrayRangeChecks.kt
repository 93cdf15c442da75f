package app.core

/**
 * Checks that [toIndex] does not exceed [size].
 */
internal fun copyOfRangeToIndexCheck(toIndex: Int, size: Int) {
  // toIndex equal to size is allowed, because the end index is exclusive.
  if (toIndex > size) {
    throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
  }
}
