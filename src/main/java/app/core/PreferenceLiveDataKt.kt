package app.core

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** The number stored under [key] (0 until set), as it changes. */
fun SharedPreferences.asLiveData(key: String): LiveData<Int> =
    object : SharedPreferenceLiveData<Int>(this, key, 0) {
        // A null default falls back to 0.
        override fun getValueFromPreferences(key: String, defaultValue: Int?): Int = sharedPrefs.getInt(key, defaultValue ?: 0)
    }

/** The object stored as JSON under [key] (null until set), as it changes. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> SharedPreferences.asLiveData(key: String, moshi: Moshi): LiveData<T?> =
    MoshiPreferenceLiveData(this, key, moshi, T::class) as LiveData<T?>

/** The parsed [json], or null when it does not parse. */
fun <T> JsonAdapter<T>.parseJsonOrNull(json: String): T? = try {
    // Any failure while parsing, such as malformed JSON, yields null rather than throwing.
    fromJson(json)
} catch (e: Exception) {
    null
}
