package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The app's stored settings: tokens, the signed-in user, flags.
 */
object PreferencesModule {
    val module = module {
        // One repository for the whole app.
        single<ContextRepository> { UserPreferences(androidContext()) }
        // Each injection gets a new holder.
        factory { PreferencesHolder2(get()) }
    }
}
