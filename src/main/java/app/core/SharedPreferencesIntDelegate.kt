/*
 * Property delegate backed by one SharedPreferences int key. Reads return the stored value, or
 * defaultValue when the key is absent, and writes save asynchronously with apply.
 */
package app.core

import android.content.SharedPreferences
import kotlin.reflect.KProperty

public class SharedPreferencesIntDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Int
) : PreferenceDelegate<Int> {

    public override operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return preferences.getInt(key, defaultValue)
    }

    public override operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Int
    ) {
        preferences.edit().putInt(key, value).apply()
    }
}
