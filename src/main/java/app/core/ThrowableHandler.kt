/*
 * A base for throwable callbacks. Subclasses supply handleError alongside the unary invoke.
 */
package app.core

abstract class ThrowableHandler : BaseLambda(), UnaryCallback<Throwable, Unit> {

    abstract fun handleError(throwable: Throwable)
}
