/*
 * A factory lambda that builds a new PreferenceStore on each call from the same preferences, key,
 * serializer and default.
 */
package app.core

import android.content.SharedPreferences

class PreferenceStoreFactory2(
        val preferences: SharedPreferences,
        val key: String,
        val serializer: StoreSerializer,
        val defaultValue: nc3
): () -> Any {
    override fun invoke() = PreferenceStore(preferences, key, serializer, defaultValue)
}
