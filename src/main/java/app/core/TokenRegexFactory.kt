/*
 * Builds a case-insensitive regex matching any of a LoggingInterceptor's keysToFilter paired with
 * a lowercase-alphanumeric value, in the form variant selects; the keys are read on each call.
 */
package app.core

import kotlin.text.RegexOption

// Variant 0 matches query parameters, variant 1 matches JSON fields
class TokenRegexFactory(
	private val variant: Int, private val interceptor: Any,
) : Function0<Regex> {

	override fun invoke(): Regex = when (variant) {
		// Keys token and key give (token|key)=[a-z0-9]+, which also matches TOKEN=Ab12 through
		// IGNORE_CASE.
		0 -> {
			val pattern = {
				val keys = (interceptor as LoggingInterceptor).keysToFilter
				val joined = keys.joinToString("|")
				"($joined)=[a-z0-9]+"
			}
			val ignoreCase = RegexOption.IGNORE_CASE
			Regex(pattern.invoke(), ignoreCase)
		}
		1 -> {
			val ignoreCase = RegexOption.IGNORE_CASE
			val pattern = {
				val keys = (interceptor as LoggingInterceptor).keysToFilter
				val joined = keys.joinToString("|")
				"\"($joined)\":\"[a-z0-9]+\""
			}
			Regex(pattern.invoke(), ignoreCase)
		}
		else -> throw NullPointerException()
	}
}
