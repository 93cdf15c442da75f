/*
 * Lets a caller stop an operation through a single cancel call.
 */
package app.core

interface Cancellable {
    fun cancel()
}
