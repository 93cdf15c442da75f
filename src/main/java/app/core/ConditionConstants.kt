/*
 * Holds a single Symbol marker value named CONDITION_FALSE.
 */
package app.core

object ConditionConstants {

    val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

}
