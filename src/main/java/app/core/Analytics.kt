package app.core

/**
 * The analytics facade: hands each event on to Firebase Analytics and, when the event has a
 * Facebook name, to the Facebook event logger.
 */
class Analytics(val firebaseTracker: AnalyticsTracker, private val holder: AnalyticsHolder) {

    fun track(event: AnalyticsEvent) {
        // Every event goes to Firebase first, whatever the Facebook side does.
        firebaseTracker.analytics.logEvent(event.eventName, event.params)
        val action = event.action
        val facebookName = event.facebookName
        // A set action replaces the Facebook logging, and facebookName is then ignored.
        if (action != null) {
            action(holder.analytics)
        } else if (facebookName != null) {
            holder.analytics.logger.logEvent(facebookName, event.fbParams ?: event.params)
        }
    }
}
