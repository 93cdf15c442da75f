package app.core

import android.os.Build

/**
 * Builds the User-Agent from the OS release and the device model.
 */
object UserAgentFactory {
    /**
     * For example "Evsarix Android/15 (Pixel)".
     */
    fun create(): String = "Evsarix Android/${Build.VERSION.RELEASE} (${Build.MODEL})"
}
