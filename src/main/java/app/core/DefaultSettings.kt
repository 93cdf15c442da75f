/*
 * Holds one shared SettingsConfig at version 1 with two rules.
 */
package app.core

object DefaultSettings {

    val config: SettingsConfig = SettingsConfig().apply {
        version = 1
        addRule(DefaultRule())
        addRule(ThresholdRule(1))
    }
}
