/*
 * LiveData for a preference that holds JSON: the stored string is parsed by a Moshi adapter for
 * clazz, and an absent key gives null.
 */
package app.core

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import kotlin.reflect.KClass

class MoshiPreferenceLiveData<T : Any>(
        sharedPrefs: SharedPreferences,
        key: String,
        private val moshi: Moshi,
        private val clazz: KClass<T>
) : SharedPreferenceLiveData<T>(sharedPrefs, key, null) {
    /**
     * The init block runs after moshi and clazz are assigned, so the first value comes from what
     * is already stored.
     */
    init {
        this.value = getValueFromPreferences(key, null)
    }

    override fun getValueFromPreferences(key: String, defaultValue: T?): T? {
        val string = sharedPrefs.getString(key, null)
        return if (string != null) {
            moshi.adapter(clazz.javaObjectType).parseJsonOrNull(string)
        } else {
            null
        }
    }
}
