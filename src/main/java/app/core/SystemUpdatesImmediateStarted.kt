/*
 * Analytics event object, logged under the name "system_updates_immediate_started".
 */
package app.core

object SystemUpdatesImmediateStarted : AnalyticsEvent("system_updates_immediate_started")
