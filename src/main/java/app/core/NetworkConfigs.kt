package app.core

/**
 * Groups per-service settings: the token provider, base URL and API version.
 */
class NetworkConfigs {

    data class ServiceConfig(
        val tokenProvider: TokenProvider,
        val serviceUrl: String,
        val apiVersion: Int,
    )
}
