/*
 * Gathers these Koin modules into one list so they can be loaded together.
 */
package app.core

import org.koin.core.module.Module

val defaultModules: List<Module> = listOf(RepositoryModule.module, UseCaseModule.module, viewModelModule, NetworkModule.module, UtilsModule.module, PreferencesModule.module, AppModule.module, AppModule2, AppModule3.module, module, DiModules.appModule, appModule)
