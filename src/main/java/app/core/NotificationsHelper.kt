/*
 * Posts notifications for two payload types through one private path. That path makes sure the
 * channel exists and builds an activity intent that carries the link. It chooses a big-picture
 * style when an image is given and a big-text style otherwise. Each notification takes an id from
 * the clock, used both as its notification id and as its pending-intent request code.
 */
package app.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ru.evsarix.evsarix.R

/**
 * Posts the app's notifications; tapping one opens [activityClass] with the message's link in the
 * extra "link".
 */
class NotificationsHelper(private val context: Context, private val activityClass: Class<*>) : PushNotifier, NotificationSender {

    /**
     * Both push kinds are posted without a picture, so a Rich payload looks the same as a Simple
     * one.
     */
    override fun show(payload: PushPayload) = when (payload) {
        is PushPayload.Simple -> notify(payload.title, payload.body, payload.deepLink, null)
        is PushPayload.Rich -> notify(payload.title, payload.body, payload.deepLink, null)
    }

    /**
     * Only this path can attach the bitmap loaded into the payload, and it stays null if nothing
     * was loaded.
     */
    override fun send(payload: NotificationPayloads.Payload) =
        notify(payload.title, payload.body, payload.deepLink, payload.imageBitmap)

    private fun notify(title: String?, body: String, link: String?, image: Bitmap?) {
        // Channels exist only from Android O onward. Creating the same channel id on every call
        // leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.notifications_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        // The millisecond clock, truncated to Int, serves as both the notification id and the
        // request code below.
        val id = System.currentTimeMillis().toInt()
        val intent = Intent(context, activityClass)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (link != null) intent.putExtra("link", link)
        // A distinct request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT does
        // not overwrite another notification's link extra.
        val contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // With a picture, the image is shown large. Without one, the body can expand past a single
        // line.
        val style = if (image != null) {
            NotificationCompat.BigPictureStyle().bigPicture(image)
        } else {
            NotificationCompat.BigTextStyle().bigText(body)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setLargeIcon(image)
            .setStyle(style)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    private companion object {
        /**
         * The channel id under which every notification here is posted.
         */
        const val CHANNEL_ID = "push"
    }
}
