/*
 * A fixed mask node that expects its one symbol: a matching input passes through with true, while
 * any other input, and the default transition, yields the node's own symbol with false.
 */
package app.core

/**
 * Node - статичный узел, хранит конкретный символ, переводит автомат в нужное состояние
 */
internal class CharNode(
    next: BaseNode?,
    private val symbol: Char,
) : BaseNode(next) {

    override fun transition(c: Char): PinMaskState {
        return if (symbol == c) {
            PinMaskState(state(), c, true, c)
        } else {
            // On a mismatch the typed character is dropped and the stored symbol is returned
            // instead.
            PinMaskState(state(), symbol, false, symbol)
        }
    }

    override fun defaultTransition(): PinMaskState {
        return PinMaskState(state(), symbol, false, symbol)
    }

    override fun toString(): String {
        return "{$symbol} -> ${next?.toString() ?: "null"}"
    }
}
