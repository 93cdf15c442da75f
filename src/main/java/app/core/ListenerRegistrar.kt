package app.core

/**
 * A registrar that also takes RegistrationListener instances.
 */
interface ListenerRegistrar : Registrar {
    fun register(listener: RegistrationListener)
}
