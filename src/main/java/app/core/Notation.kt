/*
 * Value pairing a character with an optional character set and an optional flag.
 */
package app.core

data class Notation(val character: Char, val characterSet: String?, val isOptional: Boolean = false)
