package app.core

/**
 * Base URLs of the backend, the delivery API and the address suggestions, all under one server URL
 * read at run time from the system property [SERVER_URL_PROPERTY] (for example
 * "http://127.0.0.1:41234/", the loopback port of the stub server).
 */
object ServerSettings {
    const val SERVER_URL_PROPERTY = "evsarix.server.url"

    /**
     * Read on every access, so a property set later is picked up. Throws if the property is unset,
     * and adds a missing trailing slash.
     */
    private val serverUrl: String
        get() = checkNotNull(System.getProperty(SERVER_URL_PROPERTY)) {
            "System property $SERVER_URL_PROPERTY (the server's base URL) is not set"
        }.let { if (it.endsWith("/")) it else "$it/" }

    val backendUrl: String get() = serverUrl + "api/"
    val deliveryUrl: String get() = serverUrl + "delivery/"
    val dadataUrl: String get() = serverUrl + "dadata/"
}
