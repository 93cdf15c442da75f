package app.core

/**
 * What a push message asks to show.
 */
sealed class PushPayload {
    /** A data-only message: title, text and the link it opens. */
    data class Simple(val title: String, val body: String, val deepLink: String? = null) : PushPayload()

    /** A notification message: its text, the link it opens and the picture it may carry. */
    data class Rich(val title: String?, val body: String, val deepLink: String?, val imageUrl: String?) : PushPayload()
}
