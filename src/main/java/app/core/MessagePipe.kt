/*
 * Combines a coroutine scope holder with a receiver of non-null messages of type E.
 */
package app.core

interface MessagePipe<E : Any> : CoroutineScopeHolder, MessageReceiver<E>
