/*
 * Registers a Koin module that builds PromoRepository as a view model and a new SettingsStore per
 * injection.
 */
package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val storageModule: Module = module {

    viewModel { PromoRepository(androidContext()) }

    factory { SettingsStore(androidContext()) }
}
