package app.core

/**
 * Shows a notification whose picture has been loaded.
 */
interface NotificationSender {
    /**
     * Any picture is expected to be already loaded into the payload's imageBitmap.
     */
    fun send(payload: NotificationPayloads.Payload)
}
