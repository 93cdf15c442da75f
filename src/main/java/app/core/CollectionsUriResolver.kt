/*
 * Turns a collections deep link into navigation to the collection screen, taking the collection id
 * from the second lowercased path segment, or returns null.
 */
package app.core

import android.net.Uri
import androidx.core.os.bundleOf
import ru.evsarix.evsarix.R

class CollectionsUriResolver : DeepLinkHandler("collections") {

    override fun resolve(deepLink: Uri): NavigationCommand? {
        val pathSegments = deepLink.getLowercasePathSegments()
        return when {
            pathSegments.size >= 2 -> {
                // Keeps the text before the first dash: a segment "42-summer" gives 42, while
                // "summer-42" gives "summer", which is not a number, so the result is null.
                val param = pathSegments[1].split("-").first()
                param.toIntOrNull()?.let {
                    NavigationCommand.To(R.id.action_global_collection, bundleOf("collectionId" to it))
                }
            }
            else -> null
        }
    }

}
