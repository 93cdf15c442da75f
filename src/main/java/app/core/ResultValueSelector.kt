/*
 * Function object that selects the error field from an ErrorBase.
 */
package app.core

object ResultValueSelector: (ErrorBase) -> Any? {

    override fun invoke(it: ErrorBase): Any? {
        return it.error
    }
}
