/*
 * Reads the stored value when an observer becomes active and follows that key only while observed.
 * Each subclass decides how its key's value is read.
 */
package app.core

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The value stored under [key], updated while observed whenever the key changes.
 */
abstract class SharedPreferenceLiveData<T>(
    val sharedPrefs: SharedPreferences,
    val key: String,
    val defaultValue: T?
) : LiveData<T>() {

    abstract fun getValueFromPreferences(key: String, defaultValue: T?): T?

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = getValueFromPreferences(key, defaultValue)
    }

    override fun onActive() {
        // Reloads first, so a change made while nothing observed still shows at once.
        value = getValueFromPreferences(key, defaultValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        // From here on, changes reach the value only through the reload in onActive.
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
