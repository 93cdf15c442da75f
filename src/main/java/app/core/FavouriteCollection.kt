/*
 * A singleton AnalyticsEvent built with the string favourite.
 */
package app.core

object FavouriteCollection : AnalyticsEvent("favourite")
