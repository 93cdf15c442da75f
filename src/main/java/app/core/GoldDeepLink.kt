/*
 * Deep-link handler for the "gold" segment; it always navigates to the gold-status action and
 * ignores the rest of the URI.
 */
package app.core

import android.net.Uri
import ru.evsarix.evsarix.R

class GoldDeepLink : DeepLinkHandler(segment = "gold") {

    override fun resolve(uri: Uri): NavigationCommand = NavigationCommand.To(
        resId = R.id.action_global_gold_status
    )

}
