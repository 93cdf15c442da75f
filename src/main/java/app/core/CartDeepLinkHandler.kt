/*
 * Resolves any URI given to it to the global cart navigation action, ignoring the URI's contents.
 */
package app.core

import android.net.Uri
import ru.evsarix.evsarix.R

class CartDeepLinkHandler : DeepLinkHandler("cart") {
    override fun resolve(uri: Uri): NavigationCommand {
        return NavigationCommand.To(R.id.action_global_cart)
    }
}
