/*
 * Deep-link router that accepts only the listed shop hosts. It passes the URI to the one delegate
 * whose segment matches the first path segment, and otherwise asks the optional fallback.
 */
package app.core

import android.net.Uri
import java.util.Locale

class HostRouter(
    private vararg val delegates: DeepLinkHandler,
    private val fallback: AppLinkHandler? = null
) : AppLinkHandler {
    companion object {
        private val HOSTS = listOf("www.shop.example", "shop.example", "shop-staging.example")
    }

    override fun resolve(uri: Uri): NavigationCommand? {
        if (uri.host !in HOSTS) return null

        val delegates: List<DeepLinkHandler> =
            delegates.filter { it.segment == uri.pathSegments.getOrNull(0)?.lowercase(Locale.getDefault()) }

        require(delegates.size <= 1) {
            "Several delegates were found for uri $uri. You must provide only the one."
        }
        val delegate = delegates.firstOrNull()

        // The fallback also runs when the matched delegate returns null.
        return delegate?.resolve(uri) ?: fallback?.resolve(uri)
    }
}
