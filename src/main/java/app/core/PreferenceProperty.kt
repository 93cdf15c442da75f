/*
 * Property delegate that stores an object in SharedPreferences as a Moshi JSON string under a
 * fixed key. Each read and write looks up the adapter for the given class.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import okio.Buffer
import java.io.IOException
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class PreferenceProperty<T : Any>(
    private val preferences: SharedPreferences,
    private val moshi: Moshi,
    private val key: String,
    private val clazz: KClass<T>
) : PreferenceDelegate<T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // A missing key gives null, and a string that fails to parse also gives null through
        // parseJsonOrNull.
        val jsonObj = preferences.getString(key, null) ?: return null
        val jsonAdapter = moshi.adapter(clazz.java)
        return jsonAdapter.parseJsonOrNull(jsonObj)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val jsonAdapter = moshi.adapter(clazz.java)
        val jsonObj = try {
            val buffer = Buffer()
            // Writing to an in-memory Okio Buffer is not expected to throw IOException, so one is
            // rethrown as an AssertionError instead of being declared.
            jsonAdapter.toJson(buffer, value)
            buffer.readUtf8()
        } catch (e: IOException) {
            throw AssertionError(e)
        }
        preferences.edit { putString(key, jsonObj) }
    }
}
