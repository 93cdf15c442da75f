package app.core

import android.graphics.Bitmap

/**
 * Notifications shown after their picture has been loaded.
 */
object NotificationPayloads {
    class Payload(val title: String?, val body: String, val deepLink: String?, val imageUrl: String?) {
        /**
         * This is set once the picture has loaded; if it stays null, the notification is posted
         * with the text style.
         */
        var imageBitmap: Bitmap? = null
    }
}
