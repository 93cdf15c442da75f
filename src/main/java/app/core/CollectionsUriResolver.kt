package app.core

import android.net.Uri

class CollectionsUriResolver : DeepLinkHandler("collections") {

    override fun resolve(deepLink: Uri): NavigationCommand? {
        val pathSegments = deepLink.getLowercasePathSegments()
        return when {
            // Needs at least two segments; the second is used, e.g. "12-summer" gives id 12.
            pathSegments.size >= 2 -> {
                val param = pathSegments[1].split("-").first()
                // A second segment that is not numeric yields null, meaning no match.
                param.toIntOrNull()?.let {
                    NavigationCommand.ToDirections(CollectionNavAction(null, it))
                }
            }
            else -> null
        }
    }

}
