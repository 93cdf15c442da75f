package app.core

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin loads every module in this list. Where two modules define the same type, which one wins
 * depends on the override settings and the order of the list.
 */
val defaultModules: List<Module> = listOf(AppModule2, RepositoryModule.getModule, AppDiModule.getModule, UseCaseModule.getModule, getAppModule, MapperModule.getModule, AppModule3.getModule, getDataModule, getViewModelModule, InteractorModule.getModule, NetworkModule.getModule, module(moduleDeclaration = ApiModuleDefinition.getModule), module(moduleDeclaration = ClientModuleDefinition.getModule), module(moduleDeclaration = ServiceModuleDefinition.getModule), UtilsModule.getModule, getStorageModule, PreferencesModule.getModule)
