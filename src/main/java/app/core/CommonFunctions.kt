/*
 * Shared lambdas: one returns its argument unchanged, one compares two values with ==.
 */
package app.core

object CommonFunctions {

    val IDENTITY: (Any?) -> Any? = { it }

    val EQUALS: (Any?, Any?) -> Boolean = { o1, o2 -> o1 == o2 }

}
