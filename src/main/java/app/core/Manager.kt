/*
 * Holds an API config and lazily creates an ApiClient builder and an ApiSession; setAccessToken
 * creates the session on first use and sets the credentials on it.
 */
package app.core

open class Manager(
    val config: ApiConfig
) {
    val environment = config.environment
    val sessionLazy = lazy { ApiClient.Builder(config.baseUrl, config.settings) }
    val tokenLazy = lazy { ApiSession(SessionSettings(config)) }
    open val session: ApiSession get() = tokenLazy.value
    fun setAccessToken(accessToken: String, secret: String?) {
        session.setCredentials(accessToken, secret)
    }
}
