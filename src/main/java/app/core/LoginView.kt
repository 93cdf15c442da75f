package app.core

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * A screen that receives the Facebook log-in result and passes its token on.
 */
interface LoginView : FacebookCallback<LoginResult> {

    fun onFacebookToken(token: String)

    override fun onSuccess(result: LoginResult) = onFacebookToken(result.accessToken.token)

    /**
     * A cancelled or failed Facebook log-in is ignored; only success reaches the screen.
     */
    override fun onCancel() = Unit

    override fun onError(error: FacebookException) = Unit
}
