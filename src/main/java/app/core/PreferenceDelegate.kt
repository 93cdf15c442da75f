package app.core

import kotlin.properties.ReadWriteProperty

/**
 * A property stored in shared preferences.
 */
interface PreferenceDelegate<T> : ReadWriteProperty<Any?, T>
