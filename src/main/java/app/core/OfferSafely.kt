package app.core

import kotlinx.coroutines.channels.SendChannel

/**
 * Sends [element] without suspending; a channel that is already closed drops it.
 */
fun <E> SendChannel<E>.offerSafely(element: E): Boolean = trySend(element).isSuccess
