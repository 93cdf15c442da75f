/*
 * A one-argument callback that is also an Outcome of its result type.
 */
package app.core

interface UnaryCallback<P1, R> : Outcome<R> {
    fun invoke(p0: P1): R
}
