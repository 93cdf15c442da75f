/*
 * Hands the offered update, its flow type and a request code to the AppUpdateManager, which opens
 * Play's update screen over the given activity.
 */
package app.core

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Starts Play's update flow for an offered update.
 */
class UpdateDialogHelper(private val appUpdateManager: AppUpdateManager) {
    fun display(updateType: Int, updateInfo: AppUpdateInfo, activity: Activity, requestCode: Int) {
        appUpdateManager.startUpdateFlowForResult(updateInfo, updateType, activity, requestCode)
    }
}
