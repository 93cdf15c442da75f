/*
 * Koin module that registers one shared NotificationsHelper, built by
 * NotificationsActivityFactory.
 */
package app.core

import org.koin.dsl.module

val appModule = module {
    single<NotificationsHelper>(definition = NotificationsActivityFactory())
}
