/*
 * Singleton analytics event given only its event name; every other argument keeps its default.
 */
package app.core

object SystemUpdatesFlexibleOfferedEvent : AnalyticsEvent(
        eventName = "system_updates_flexible_offered"
)
