/*
 * Defines the contract for a screen that takes Facebook's `LoginResult` callbacks. The extension
 * functions give implementers ready bodies to delegate to: success forwards the access token
 * string, cancel does nothing, and error is logged at debug level.
 */
package app.core

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import timber.log.Timber

/**
 * A screen that receives the Facebook log-in result; the token goes to [onFacebookTokenReceived].
 */
interface FacebookLoginListener : FacebookCallback<LoginResult> {
    fun onFacebookTokenReceived(token: String)
}

/**
 * Only the token string of the access token is passed on; the rest of the `LoginResult` is
 * dropped.
 */
fun FacebookLoginListener.onFacebookSuccess(result: LoginResult) = onFacebookTokenReceived(result.accessToken.token)

/** A cancelled log-in leaves the screen as it is. */
fun FacebookLoginListener.onFacebookCancel() = Unit

/**
 * Only the exception's message is logged, not its stack trace.
 */
fun FacebookLoginListener.onFacebookError(error: FacebookException) = Timber.d("Facebook login failed: ${error.message}")
