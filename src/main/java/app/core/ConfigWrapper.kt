/*
 * Holds a single AppConfig as a read-only property.
 */
package app.core

class ConfigWrapper(val config: AppConfig)
