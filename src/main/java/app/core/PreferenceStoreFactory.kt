/*
 * Creates a new PreferenceStore from the captured preferences, key and default on every
 * invocation.
 */
package app.core

import android.content.SharedPreferences

class PreferenceStoreFactory(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Int
) : () -> PreferenceStore {
    override fun invoke() = PreferenceStore(preferences, key, defaultValue)
}
