package app.core

import android.net.Uri
import java.util.Locale

/**
 * Handles the app links whose first path segment is [segment].
 */
abstract class DeepLinkHandler(val segment: String) {
    /**
     * Returns null when the link is not one this handler can open.
     */
    abstract fun resolve(uri: Uri): NavigationCommand?
}

/** The path segments of the link, lowercased, so that matching ignores case. */
fun Uri.getLowercasePathSegments(): List<String> = pathSegments.map { it.lowercase(Locale.getDefault()) }
