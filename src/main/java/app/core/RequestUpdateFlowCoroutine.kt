/*
 * Turns an in-app update check into a flow of AppUpdateStatus values. It asks the manager for
 * update info on the main thread. Unknown availability closes the flow with an error. No update,
 * or one already downloaded, emits a final status and closes. An available update registers a
 * listener that keeps emitting install states until closed, and the listener is unregistered when
 * the flow ends.
 */
package app.core

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.TaskExecutors
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow

/**
 * requestUpdateFlow
 *
 * Flow for requests an update to application via [appUpdateManager].
 *
 * @see AppUpdateManager
 */
fun requestUpdateFlow(appUpdateManager: AppUpdateManager) =
    channelFlow<AppUpdateStatus> {

        // Emits Downloaded once the install status reaches DOWNLOADED and otherwise forwards the
        // raw install state; onClose ends the flow.
        val listener = StateUpdateListener(
            onState = {
                if (it.installStatus() == InstallStatus.DOWNLOADED) {
                    offerSafely(AppUpdateStatus.Downloaded(appUpdateManager))
                } else {
                    offerSafely(AppUpdateStatus.InstallStatus(it))
                }
            },
            onClose = { close() }
        )

        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD /*callback executor*/) { appUpdateInfo ->
                when (appUpdateInfo.updateAvailability()) {
                    UpdateAvailability.UNKNOWN -> {
                        close(InstallException(-2))
                    }
                    UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                        offerSafely(AppUpdateStatus.NotAvailable)
                        close()
                    }
                    UpdateAvailability.UPDATE_AVAILABLE,
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            offerSafely(AppUpdateStatus.Downloaded(appUpdateManager))
                            close()
                        } else {
                            // The listener is registered only here, so the other branches close
                            // without install updates.
                            appUpdateManager.registerListener(listener)
                            offerSafely(AppUpdateStatus.Available(appUpdateManager, appUpdateInfo))
                        }
                    }
                }
            }
            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { error ->
                close(error)
            }

        // Keeps the flow open until it is closed or cancelled, then unregisters the listener in
        // every case.
        awaitClose {
            appUpdateManager.unregisterListener(listener)
        }
    }
