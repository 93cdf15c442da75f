/*
 * Mask node for one fixed character. Input equal to it gives a state holding that input, flagged
 * true. Any other input gives the fixed character flagged false, which is the same state
 * placeholder returns.
 */
package app.core

class CharacterNode(child: BaseNode, val character: Char) : BaseNode(child) {
    override fun process(c: Char): PinMaskState {
        val childState = childState()
        return if (character == c) {
            PinMaskState(childState, c, true, null)
        } else {
            PinMaskState(childState, character, false, null)
        }
    }

    override fun placeholder(): PinMaskState {
        val childState = childState()
        return PinMaskState(childState, character, false, null)
    }

    override fun toString(): String = "$character -> ${next?.toString() ?: "null"}"
}
