/*
 * Serializable data class of two values whose toString prints them as (first, second).
 */
package app.core

import java.io.Serializable

public data class Pair<out A, out B>(
    public val first: A,
    public val second: B
) : Serializable {

    public override fun toString(): String = "($first, $second)"
}
