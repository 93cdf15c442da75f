package app.core

/** Receives the outcome of a Facebook log-in: the access token, or a failure. */
interface FacebookAuthCallback {
    fun onTokenReceived(token: String)

    /**
     * No reason is passed, so the kinds of failure can't be told apart.
     */
    fun onAuthFailed()
}
