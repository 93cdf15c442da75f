/*
 * Walks a CaretString's characters from a start position and reports whether that position is
 * still valid for the caret.
 */
package app.core

open class CaretIterator(
  protected val caretString: CaretString,
  protected var position: Int = 0
) {

  open fun hasNext(): Boolean = position < caretString.caretPosition

  open fun isValid(): Boolean {
    return when (caretString.caretGravity) {
      is CaretString.CaretGravity.CaretGravityBackward -> position < caretString.caretPosition
      is CaretString.CaretGravity.CaretGravityForward -> {
        // Forward gravity also counts the caret position itself, so position 3 is valid when the
        // caret is at 3.
        position <= caretString.caretPosition || position == 0 && caretString.caretPosition == 0
      }
    }
  }

  open fun next(): Char? {
    if (position >= caretString.string.length) {
      return null
    }
    return caretString.string[position++]
  }
}
