/*
 * Supplies ConfigProvider.config as a LengthValue built from LoggerLevel.NONE; both getters build
 * a new value on each read.
 */
package ru.evsarix.evsarix.initializer

import app.core.ConfigProvider
import app.core.LengthValue
import com.rousetime.android_startup.model.LoggerLevel

internal class StartupProviderConfigImpl : ConfigProvider {

    override val config: LengthValue
        get() = LengthValue(loggerLevel)

    private val loggerLevel
        get() = LoggerLevel.NONE
}
