/*
 * Wraps a FirebaseAnalytics instance and exposes it as a public read-only property.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(val analytics: FirebaseAnalytics)
