/*
 * Property delegates backed by SharedPreferences: each read goes to the preferences, and each
 * write opens an edit under the same key.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

/** A string stored under [key]; null removes it. */
fun stringPreference(preferences: SharedPreferences, key: String): PreferenceDelegate<String?> =
    object : PreferenceDelegate<String?> {
        // Reads on each access, so a value written elsewhere shows at once; an unset key reads as
        // null.
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? = preferences.getString(key, null)

        // The edit helper applies the change asynchronously by default.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) =
            preferences.edit { if (value == null) remove(key) else putString(key, value) }
    }

/** A flag stored under [key], false until set. */
fun booleanPreference(preferences: SharedPreferences, key: String): PreferenceDelegate<Boolean> =
    object : PreferenceDelegate<Boolean> {
        // An unset key reads as false.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = preferences.getBoolean(key, false)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            preferences.edit { putBoolean(key, value) }
    }
