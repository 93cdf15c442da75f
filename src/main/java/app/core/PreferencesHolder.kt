/*
 * Holds a single ContextRepository, exposed as preferences.
 */
package app.core

class PreferencesHolder(val preferences: ContextRepository)
