/*
 * Startup task that turns off Epoxy's global debug logging; it runs off the main thread, and the
 * main thread does not wait for it.
 */
package ru.evsarix.evsarix.common.epoxy.initializer

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.rousetime.android_startup.AndroidStartup

class EpoxyInitializer : AndroidStartup<Unit>() {

    override fun create(context: Context) {
        EpoxyController.setGlobalDebugLoggingEnabled(false)
    }

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false
}
