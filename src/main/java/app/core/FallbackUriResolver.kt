package app.core

import android.net.Uri

/**
 * A shop link that no handler opens in the app is shown in the in-app web view.
 */
class FallbackUriResolver : AppLinkHandler {
    /**
     * Returns a command for every link, never null.
     */
    override fun resolve(uri: Uri): NavigationCommand =
        NavigationCommand.ToDirections(ActionGlobalWebViewActivity(uri.toString()))
}
