/*
 * A Timber tree that forwards each message's text to Crashlytics and records any attached
 * throwable there as a non-fatal exception.
 */
package app.core

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

// Отправляет в Crashlytics сообщения всех уровней, кроме VERBOSE и DEBUG.
class CrashlyticsLogTree : Timber.Tree() {
    override fun log(logLevel: Int, tag: String?, message: String, error: Throwable?) {
        if (logLevel == Log.VERBOSE || logLevel == Log.DEBUG) return
        // The tag is dropped, so only the message text reaches the Crashlytics log.
        FirebaseCrashlytics.getInstance().log(message)
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
