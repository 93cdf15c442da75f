/*
 * Property delegate that stores a Long in SharedPreferences under a fixed key.
 */
package app.core

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class PreferenceLongDelegate(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Long
) : PreferenceDelegate<Long> {
  public override operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
    // Returns the default value when the key has never been written.
    return this.preferences.getLong(this.key, this.defaultValue)
  }

  public override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
    // apply() updates the in-memory preferences at once and writes them to disk in the background.
    this.preferences.edit().putLong(this.key, value).apply()
  }
}
