package app.core

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * What the in-app update check found.
 */
sealed class UpdateState {
    /** An update to offer with the update flow of type [updateAvailability]. */
    data class Available(val updateAvailability: Int, val updateInfo: AppUpdateInfo, val requestCode: Int) : UpdateState()

    /** A downloaded update waits for a restart. */
    object Snackbar : UpdateState()
}
