package app.core

import android.net.Uri

/**
 * Turns an app link into the navigation that opens its screen, or null when it names none.
 */
interface AppLinkHandler {
    /**
     * Null tells the caller this link opens no screen.
     */
    fun resolve(uri: Uri): NavigationCommand?
}
