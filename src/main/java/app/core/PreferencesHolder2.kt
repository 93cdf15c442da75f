/*
 * Holds a single ContextRepository reference as preferences and adds no behavior.
 */
package app.core

class PreferencesHolder2(
    val preferences: ContextRepository
)
