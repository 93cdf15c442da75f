package app.core

import android.net.Uri

class ItemsPathHandler : DeepLinkHandler(HOST) {

    override fun resolve(uri: Uri): NavigationCommand? {
        // Lowercased segments, so matching ignores case; for a path like items/42-name,
        // segments[1] is "42-name" and the id is 42.
        val segments = uri.getLowercasePathSegments()

        if (segments.size < 2)
            return null

        // the second segment starts with the numeric id, followed by '-'
        val id = segments[1].split("-").first().toIntOrNull() ?: return null

        return NavigationCommand.ToDirections(itemIdArg(id))
    }

    private companion object {
        const val HOST = "items"
    }
}
