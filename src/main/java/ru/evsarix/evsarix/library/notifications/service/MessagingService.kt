/*
 * Handles Firebase Cloud Messaging callbacks: new tokens are saved through the injected token
 * holder, and incoming messages become a push payload that the notifier shows. Messages with a
 * notification title or body become rich payloads. When a rich payload carries an image URL,
 * display is handed to a WorkManager worker that needs a network connection. Data-only messages
 * become simple payloads.
 */
package ru.evsarix.evsarix.library.notifications.service

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.evsarix.evsarix.library.notifications.work.LoadImageNotificationWorker
import app.core.FirebaseTokenHolder
import app.core.PushNotifier
import app.core.PushPayload
import com.github.ajalt.timberkt.d

class MessagingService : FirebaseMessagingService() {

    private val repository: Lazy<FirebaseTokenHolder> = inject()
    private val notifier: Lazy<PushNotifier> = inject()

    override fun onNewToken(token: String) {
        d { "New Firebase token received" }
        // Saving is launched on an IO coroutine in a new scope, so onNewToken returns without
        // waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            repository.value.saveToken(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        d {
            """
                Notification received
                
                collapseKey: ${remoteMessage.collapseKey}
                data: ${remoteMessage.data}
                from: ${remoteMessage.from}
                to: ${remoteMessage.to}
                ttl: ${remoteMessage.ttl}
                messageId: ${remoteMessage.messageId}
                messageType: ${remoteMessage.messageType}
                notification title: ${remoteMessage.notification?.title}
                notification body: ${remoteMessage.notification?.body}
                priority: ${remoteMessage.priority}
                sentTime: ${remoteMessage.sentTime}
            """.trimIndent()
        }
        // A notification part with a title or a body selects the rich path; missing fields there
        // fall back to the data keys title and body.
        val notifyPayload = if (remoteMessage.notification?.title != null || remoteMessage.notification?.body != null) {
            val title = remoteMessage.notification?.title ?: remoteMessage.data["title"]
            val body = remoteMessage.notification?.body ?: remoteMessage.data["body"]
            // Without a body from either source, the message is dropped and nothing is shown.
            if (body != null) {
                val imagePath = remoteMessage.notification?.imageUrl?.toString()
                PushPayload.Rich(
                    title = title,
                    body = body,
                    deepLink = remoteMessage.data["link"],
                    imageUrl = imagePath
                ).run {
                    // A null or blank image URL keeps this payload, and the notifier shows it
                    // directly below.
                    if (imageUrl.isNullOrBlank()) {
                        return@run this
                    }
                    // The worker gets the payload fields as input data and runs once a network is
                    // connected; its tag includes the payload's hash code.
                    val imageWorkerRequest = OneTimeWorkRequestBuilder<LoadImageNotificationWorker>()
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .setInputData(
                            workDataOf(
                                "title" to this.title,
                                "body" to this.body,
                                "deep_link" to this.deepLink,
                                "image_url" to this.imageUrl
                            )
                        )
                        .addTag("LoadImageNotificationWorker${this.hashCode()}")
                        .build()

                    WorkManager
                        .getInstance(applicationContext)
                        .enqueue(imageWorkerRequest)

                    d { "LoadImageNotificationWorker enqueued" }
                    // Returns from onMessageReceived, so the notifier is skipped and display is
                    // left to the worker.
                    return
                }
            } else {
                return
            }

        } else {
            // On the data-only path, a missing title or body in the data drops the message, while
            // the link stays optional.
            PushPayload.Simple(
                title = remoteMessage.data["title"] ?: return,
                body = remoteMessage.data["body"] ?: return,
                deepLink = remoteMessage.data["link"]
            )
        }

        notifier.value.show(notifyPayload)
    }
}
