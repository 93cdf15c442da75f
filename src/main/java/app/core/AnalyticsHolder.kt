/*
 * Holds a single Analytics2 reference as a read-only public property.
 */
package app.core

class AnalyticsHolder(val analytics: Analytics2)
