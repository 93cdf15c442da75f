package app.core

/**
 * A bottom-navigation tab, tracked as a screen event under its name.
 */
open class NavigationTab(name: String) : AnalyticsEvent(name)
