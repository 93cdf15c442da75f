/*
 * Groups the token holder, service URL and API version into one value.
 */
package app.core

internal object ServiceConfigs {
    data class Configuration(
        val tokenProvider: ServiceHolder,
        val serviceUrl: String,
        val apiVersion: Int
    )
}
