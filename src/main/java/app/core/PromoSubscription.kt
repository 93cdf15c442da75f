package app.core

/** Which locations a subscriber takes. */
enum class PromoFilter { Default }

/**
 * The device location for a map screen: [onSuccess] once the location may be used, [onFailure]
 * when it may not.
 */
interface PromoSubscription {
    /**
     * Settable and nullable, so the callbacks can be replaced or cleared after subscribing.
     */
    var onSuccess: (() -> Unit)?
    var onFailure: (() -> Unit)?

    fun subscribe(filter: PromoFilter, onSuccess: () -> Unit, onFailure: () -> Unit)
}
