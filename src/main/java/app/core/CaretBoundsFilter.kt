/*
 * Stops a CaretIterator once its position passes the caret position.
 */
package app.core

internal class CaretBoundsFilter(
    caretString: CaretString
) : CaretIterator(caretString) {

    override fun isValid(): Boolean = position <= caretString.caretPosition
}
