/*
 * Shows a push notification with a picture, as a WorkManager coroutine job. It reads the title,
 * body, deep link and image URL from the input data and builds a payload from them. It downloads
 * the image as a bitmap with Glide on the IO dispatcher, attaches it to the payload, and passes
 * the payload to a NotificationSender taken from the global Koin container. A missing body or too
 * many attempts ends the work as failed. A failed image load asks WorkManager to retry.
 */
package ru.evsarix.evsarix.library.notifications.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.NotificationPayloads
import app.core.NotificationSender
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Загружает картинку уведомления и отправляет уведомление с ней.
 */
class LoadImageNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolves dependencies from the global Koin context. It throws IllegalStateException if Koin
     * has not been started, so the worker can only run after the app has started Koin.
     */
    override fun getKoin(): Koin =
        GlobalContext.getOrNull()
            ?: error("KoinApplication has not been started")

    /**
     * Lazy, so the sender is looked up only when it is first needed, after an image has loaded
     * successfully.
     */
    private val notificationSender: NotificationSender by lazy {
        getKoin().get()
    }

    override suspend fun doWork(): Result {
        // The message is built only when a Timber tree is planted, so nothing is formatted when
        // logging is off.
        if (Timber.treeCount > 0) {
            val message = "Starting LoadImageNotificationWorker, id = " +
                    "${getId()}, attempt = $runAttemptCount"
            Timber.d(message)
        }

        val data = inputData
        val title = data.getString("title")
        val body = data.getString("body")
        // Без текста уведомления показывать нечего
        val payload: NotificationPayloads.Payload? = if (body == null) {
            null
        } else {
            NotificationPayloads.Payload(
                title,
                body,
                data.getString("deep_link"),
                data.getString("image_url"),
            )
        }

        // runAttemptCount starts at 0, so runs 0 through 10 (eleven in all) try the load. On run
        // 11 the work fails without trying.
        return if (payload != null && runAttemptCount <= 10) {
            withContext(Dispatchers.IO) {
                // submit().get() blocks this IO thread until Glide finishes. runCatching turns any
                // load exception into a failed Result here.
                val resultLoading = runCatching {
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(payload.imageUrl)
                        .submit()
                        .get()
                }
                if (resultLoading.isSuccess) {
                    payload.imageBitmap = resultLoading.getOrThrow()
                    notificationSender.send(payload)
                }
                // A successful load becomes success. A failure is logged and becomes retry, so
                // WorkManager reschedules the job and runAttemptCount goes up by one.
                resultLoading.fold(
                    onSuccess = { Result.success() },
                    onFailure = {
                        if (Timber.treeCount > 0) {
                            Timber.e(it, "Image loading failed")
                        }
                        Result.retry()
                    }
                )
            }
        } else {
            // Reached when the body was null or the attempt limit has passed.
            Result.failure()
        }
    }
}
