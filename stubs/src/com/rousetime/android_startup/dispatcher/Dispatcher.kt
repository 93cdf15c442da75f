// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves.
// The threading part of a startup; app.core.AppInitializer (the library's Startup) extends it.
package com.rousetime.android_startup.dispatcher

interface Dispatcher {

    /** Whether create() runs on the thread that starts the manager (the main thread). */
    fun callCreateOnMainThread(): Boolean

    /** Whether StartupManager.await() waits for this startup. */
    fun waitOnMainThread(): Boolean

    /** Blocks until every dependency has notified. */
    fun toWait()

    /** Called once by each dependency when it has finished. */
    fun toNotify()
}
