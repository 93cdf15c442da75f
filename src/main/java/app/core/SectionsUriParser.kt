/*
 * Resolves "sections" deep links to the global section navigation action.
 */
package app.core

import android.net.Uri

class SectionsUriParser : DeepLinkHandler("sections") {

    override fun resolve(uri: Uri): NavigationCommand? {
        val pathSegments = uri.getLowercasePathSegments()
        if (pathSegments.size < 2) return null
        // Takes the text before the first hyphen of the second segment, so /sections/42-shoes
        // gives 42; an empty or non-numeric prefix yields null.
        val id = pathSegments[1].split("-").first().toIntOrNull()
        return if (id != null) {
            NavigationCommand.ToDirections(ActionGlobalSection(id, true))
        } else {
            null
        }
    }
}
