package app.core

/**
 * Forwards each call unchanged to the wrapped action.
 */
class InvokeAction(private val action: () -> Unit) : () -> Unit {

    override operator fun invoke() = action()
}
