/*
 * Four token kinds; the constants carry no data or behaviour.
 */
package app.core

enum class TokenKind {
	WHOLE_STRING,
	PREFIX,
	CAPACITY,
	EXTRACTED_VALUE_CAPACITY
}
