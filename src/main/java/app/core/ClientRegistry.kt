/*
 * Keeps a concurrent two-level map of GateKeeper objects, keyed by two strings.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

internal class ClientRegistry {

    val clients = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()
}
