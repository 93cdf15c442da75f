package app.core

/**
 * Shows the notification of a push message.
 */
interface PushNotifier {
    /**
     * The payload decides whether a simple or a rich notification is shown.
     */
    fun show(payload: PushPayload)
}
