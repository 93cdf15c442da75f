/*
 * A singleton analytics event named login that defines no parameters of its own.
 */
package app.core

object LoginEvent: AnalyticsEvent("login")
