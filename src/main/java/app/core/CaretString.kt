package app.core

/**
 * String with position of the caret
 * */
public data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {

    /**
     * Copy with the string reversed and the caret position mirrored to match.
     * */
    fun reversed(): CaretString = CaretString(string.reversed(), string.length - caretPosition, caretGravity)

    /**
     * Each subclass carries its own flag.
     */
    public sealed class CaretGravity {
        public class CaretGravityForward(val forward: Boolean) : CaretGravity()


        public class CaretGravityBackward(val backward: Boolean) : CaretGravity()
    }

}
