// Stand-in for input-mask-android (com.redmadrobot.inputmask), which no registry here serves.
// A mask reads its format as the library does: "[...]" holds value characters (0 a digit, 9 an optional digit,
// A a letter, a an optional letter, _ a letter or digit, - an optional one, … repeats the one before, or a custom
// notation), "{...}" fixed characters that go into the extracted value, anything else fixed characters that don't,
// \ escapes. It uses the first commit's copies of the library's CaretString and Notation.
package com.redmadrobot.inputmask.helper

import app.core.CaretString
import com.redmadrobot.inputmask.model.Notation

class Mask(format: String, customNotations: List<Notation> = emptyList()) {

    /** The formatted text with its caret, the extracted value, how well the text fitted, and whether every
     * mandatory character is filled. */
    class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean
    )

    private sealed class Token {
        class Fixed(val char: Char, val extracted: Boolean) : Token()
        class Value(val accepts: (Char) -> Boolean, val optional: Boolean, val repeats: Boolean = false) : Token()
    }

    private class Formatted(val text: String, val value: String, val affinity: Int, val complete: Boolean, val trailingFixed: Int)

    private val tokens: List<Token> = parse(format, customNotations)

    /** Characters in a full text; Int.MAX_VALUE when the format repeats. */
    val totalTextLength: Int =
        if (tokens.any { it is Token.Value && it.repeats }) Int.MAX_VALUE else tokens.size

    /** Characters in a full extracted value; Int.MAX_VALUE when the format repeats. */
    val totalValueLength: Int =
        if (totalTextLength == Int.MAX_VALUE) Int.MAX_VALUE
        else tokens.count { it is Token.Value || it is Token.Fixed && it.extracted }

    fun apply(text: CaretString): Result {
        val string = text.string
        val caret = text.caretPosition.coerceIn(0, string.length)
        val atEnd = caret == string.length
        val gravity = text.caretGravity
        val autocomplete = gravity is CaretString.CaretGravity.CaretGravityForward && gravity.forward && atEnd
        val autoskip = gravity is CaretString.CaretGravity.CaretGravityBackward && gravity.backward && atEnd
        val whole = format(string, autocomplete)
        val formatted = if (autoskip) whole.text.dropLast(whole.trailingFixed) else whole.text
        val caretPosition = if (atEnd) formatted.length else format(string.substring(0, caret), false).text.length
        return Result(
            CaretString(formatted, caretPosition.coerceAtMost(formatted.length), gravity),
            whole.value,
            whole.affinity,
            whole.complete
        )
    }

    private fun format(text: String, autocomplete: Boolean): Formatted {
        val out = StringBuilder()
        val value = StringBuilder()
        var affinity = 0
        var trailingFixed = 0
        var i = 0
        var t = 0
        while (t < tokens.size) {
            val token = tokens[t]
            if (token is Token.Fixed) {
                if (i >= text.length && !autocomplete) break
                out.append(token.char)
                if (token.extracted) value.append(token.char)
                if (i < text.length && text[i] == token.char) {
                    i++
                    affinity++
                }
                trailingFixed++
                t++
            } else if (token is Token.Value) {
                if (i >= text.length) break
                val c = text[i]
                when {
                    token.accepts(c) -> {
                        out.append(c)
                        value.append(c)
                        i++
                        affinity++
                        trailingFixed = 0
                        if (!token.repeats) t++
                    }
                    token.optional || token.repeats -> t++
                    else -> {
                        // a character that this place does not take is dropped
                        i++
                        affinity--
                    }
                }
            }
        }
        affinity -= text.length - i
        val complete = tokens.subList(t, tokens.size).none { it is Token.Value && !it.optional }
        return Formatted(out.toString(), value.toString(), affinity, complete, trailingFixed)
    }

    private companion object {
        fun parse(format: String, customNotations: List<Notation>): List<Token> {
            val tokens = mutableListOf<Token>()
            var inValue = false
            var inExtracted = false
            var escaped = false
            for (c in format) {
                if (escaped) {
                    tokens.add(Token.Fixed(c, inValue || inExtracted))
                    escaped = false
                    continue
                }
                when {
                    c == '\\' -> escaped = true
                    c == '[' -> inValue = true
                    c == ']' -> inValue = false
                    c == '{' -> inExtracted = true
                    c == '}' -> inExtracted = false
                    !inValue -> tokens.add(Token.Fixed(c, inExtracted))
                    c == '…' -> {
                        val last = tokens.lastOrNull()
                        if (last is Token.Value) tokens[tokens.size - 1] = Token.Value(last.accepts, true, true)
                    }
                    else -> tokens.add(valueToken(c, customNotations) ?: Token.Fixed(c, true))
                }
            }
            return tokens
        }

        fun valueToken(c: Char, customNotations: List<Notation>): Token.Value? {
            customNotations.firstOrNull { it.character == c }?.let { notation ->
                val set = notation.characterSet
                return Token.Value({ set == null || it in set }, notation.isOptional)
            }
            return when (c) {
                '0' -> Token.Value(Char::isDigit, false)
                '9' -> Token.Value(Char::isDigit, true)
                'A' -> Token.Value(Char::isLetter, false)
                'a' -> Token.Value(Char::isLetter, true)
                '_' -> Token.Value(Char::isLetterOrDigit, false)
                '-' -> Token.Value(Char::isLetterOrDigit, true)
                else -> null
            }
        }
    }
}

/** How well [text] fits [mask] by this strategy: the mask with the highest affinity formats the text. */
fun AffinityCalculationStrategy.calculateAffinityOfMask(mask: Mask, text: CaretString): Int = when (this) {
    AffinityCalculationStrategy.WHOLE_STRING -> mask.apply(text).affinity
    AffinityCalculationStrategy.PREFIX -> mask.apply(text).formattedText.string.commonPrefixWith(text.string).length
    AffinityCalculationStrategy.CAPACITY ->
        if (text.string.length > mask.totalTextLength) Int.MIN_VALUE else text.string.length - mask.totalTextLength
    AffinityCalculationStrategy.EXTRACTED_VALUE_CAPACITY -> {
        val length = mask.apply(text).extractedValue.length
        if (length > mask.totalValueLength) Int.MIN_VALUE else length - mask.totalValueLength
    }
}
