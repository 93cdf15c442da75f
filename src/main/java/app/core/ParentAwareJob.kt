/*
 * Disposable job contract exposing an optional parent and a Boolean-returning cancellation
 * handler.
 */
package app.core

interface ParentAwareJob : Disposable {
	val parent: Job?
	fun handleCancellation(cause: Throwable): Boolean
}
