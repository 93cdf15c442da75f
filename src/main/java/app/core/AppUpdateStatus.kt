package app.core

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState

/**
 * What [requestUpdateFlow] reports about an update from Google Play.
 */
sealed class AppUpdateStatus {
    /** No update is offered. */
    object NotAvailable : AppUpdateStatus()

    /** An update can be started with [updateInfo]. */
    class Available(val appUpdateManager: AppUpdateManager, val updateInfo: AppUpdateInfo) : AppUpdateStatus()

    /** The update is downloaded and waits to be installed. */
    class Downloaded(val appUpdateManager: AppUpdateManager) : AppUpdateStatus()

    /** A step of the running download or install. */
    class InstallStatus(val installState: InstallState) : AppUpdateStatus()
}
