/*
 * Wraps a string so that equality, hashing and toString all follow the wrapped value; only another
 * StringWrapper can compare equal.
 */
package app.core

class StringWrapper(override val value: String) : ValueHolder2<String> {
	
	override fun toString(): String {
		return value
	}
	
	override fun hashCode(): Int {
		return value.hashCode()
	}
	
	override fun equals(obj: Any?): Boolean {
		if (this === obj) {
			return true
		}
		return value == (obj as? StringWrapper ?: return false).value
	}
}
