/*
 * A startup task that tags Crashlytics reports with custom keys. The keys record whether Google or
 * Huawei mobile services are available, a fixed google_version flag, and two fixed API version
 * numbers. The startup framework calls create, and both overrides below keep that call and any
 * wait off the main thread.
 */
package ru.evsarix.evsarix.initializer

import android.content.Context
import app.core.isGooglePlayServicesAvailable
import app.core.isHuaweiServicesAvailable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.rousetime.android_startup.AndroidStartup

@Suppress("unused")
class CrashlyticsInitializer : AndroidStartup<Unit>() {

    /**
     * With both false, create runs off the main thread and the main thread does not wait for it.
     */
    override fun waitOnMainThread() = false
    override fun callCreateOnMainThread() = false

    override fun create(context: Context) {
        Firebase.crashlytics.setupCustomKeys(context)
    }

    private fun FirebaseCrashlytics.setupCustomKeys(context: Context) {
        // All keys are set in one batch. The service flags are read once, when the task runs, so
        // later changes in availability are not recorded.
        setCustomKeys {

            //
            // Google Services
            //

            key(KEY_GMS, isGooglePlayServicesAvailable(context))
            key(KEY_HMS, isHuaweiServicesAvailable(context))
            key(
                KEY_GOOGLE_VERSION,
                true
            )

            //
            // API Versions
            //

            key(
                KEY_EVSARIX_API_VERSION,
                17
            )
            key(
                KEY_DELIVERY_API_VERSION,
                1
            )
        }
    }

    /**
     * The key names are the strings that appear in each report.
     */
    private companion object {
        const val KEY_GMS = "gms"
        const val KEY_HMS = "hms"
        const val KEY_GOOGLE_VERSION = "google_version"
        const val KEY_EVSARIX_API_VERSION = "evsarix_api_version"
        const val KEY_DELIVERY_API_VERSION = "delivery_api_version"
    }
}
