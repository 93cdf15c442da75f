package ru.evsarix.evsarix

import android.app.Application
import androidx.work.Configuration
import app.core.CrashlyticsLogTree
import app.core.KoinStarter
import app.core.defaultModules
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.rousetime.android_startup.StartupManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import ru.evsarix.evsarix.common.epoxy.initializer.EpoxyInitializer
import ru.evsarix.evsarix.initializer.CrashlyticsInitializer
import ru.evsarix.evsarix.initializer.StartupProviderConfigImpl
import timber.log.Timber

/**
 * Starts Firebase and the Facebook SDK (with the ids of the app's resources), Koin with the app's modules, and the
 * startup initializers.
 */
class EvsarixApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Initialises only when no app exists yet, because initializeApp throws if the default app
        // is already set up.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setProjectId(getString(R.string.project_id))
                    .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                    .build()
            )
        }
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // Warnings and errors of the app's log go to Crashlytics.
        Timber.plant(CrashlyticsLogTree())
        // Koin must run before anything resolves from it. KoinStarter keeps the instance until
        // onTerminate clears it.
        KoinStarter.start(
            startKoin {
                androidContext(this@EvsarixApplication)
                modules(defaultModules)
            }
        )
        // await() blocks onCreate until both initializers have finished.
        StartupManager.Builder()
            .addStartup(EpoxyInitializer())
            .addStartup(CrashlyticsInitializer())
            .setConfig(StartupProviderConfigImpl().config)
            .build(this)
            .start()
            .await()
    }

    /** WorkManager (push pictures) starts on first use with the default configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * The process ends (emulated processes only): Koin is stopped, so that a new start can begin.
     */
    override fun onTerminate() {
        // Stopping Koin lets a later startKoin in the same process succeed instead of failing as
        // already started.
        stopKoin()
        Timber.uprootAll()
        // Cleared after stopKoin so that nothing keeps the stopped instance.
        KoinStarter.koin = null
        super.onTerminate()
    }
}
