/*
 * Holds one global Koin instance. start stores the application's Koin the first time and throws
 * KoinAppAlreadyStartedException on any later call.
 */
package app.core

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinStarter {
    var koin: Koin? = null

    /**
     * Start Koin context
     */
    fun start(koinApplication: KoinApplication) {
        if (koin != null) {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        koin = koinApplication.koin
    }
}
