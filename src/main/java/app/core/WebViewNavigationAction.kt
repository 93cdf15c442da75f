/*
 * Navigation directions to the web view activity, passing the target URL as an argument.
 */
package app.core

import androidx.navigation.NavDirections
import android.os.Bundle
import ru.evsarix.evsarix.R

data class ActionGlobalWebViewActivity(val url: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_web_view_activity
    override fun getArguments(): Bundle = Bundle().apply {
        // The receiver must read the URL under this same "url" key.
        putString("url", this@ActionGlobalWebViewActivity.url)
    }
}
