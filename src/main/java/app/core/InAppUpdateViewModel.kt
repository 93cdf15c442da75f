/*
 * View model that runs in-app update checks through AppUpdateManager while its owner is started,
 * keeping the running check as a single Job in updateJob. onStart launches an InAppUpdateRequest
 * only when enabled is true and no dismissal has happened. onStop, onCleared and dismissUpdate all
 * cancel that job. pendingUpdates is the writable side of updateState.
 */
package app.core

import android.app.Activity
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateManager
import androidx.lifecycle.LiveData
import java.util.concurrent.TimeUnit

class InAppUpdateViewModel(
    dispatchers: CoroutineDispatchers,
    val appUpdateManager: AppUpdateManager,
    val analytics: Analytics,
    val canRequestInAppUpdateUseCase: CanRequestInAppUpdateUseCase,
    val updateInAppUpdateLastRequestTimeUseCase: ContextService,
    val enabled: Boolean
) : BaseViewModel(dispatchers) {

    var updateJob: Job? = null

    /**
     * Set to true only in dismissUpdate and never reset, so onStart stops launching checks for the
     * rest of this instance's life.
     */
    var dismissed = false

    var updateRequested = false

    val pendingUpdates = MutableLiveData<Event<UpdateState>>()
    val updateState: LiveData<Event<UpdateState>>
        get() = pendingUpdates

    override fun onStart() {
        if (enabled && !dismissed) {
            updateJob = launch { InAppUpdateRequest(this@InAppUpdateViewModel).run() }
        }
    }

    override fun onStop() {
        cancelUpdateJob()
    }

    override fun onCleared() {
        cancelUpdateJob()
    }

    fun startUpdateChecks() = onStart()

    fun stopUpdateChecks() = onStop()

    /**
     * Installs a downloaded flexible update (the app restarts).
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /**
     * An update flow that the user left without accepting is not offered again.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == REQUEST_CODE && resultCode != Activity.RESULT_OK) dismissUpdate()
    }

    fun dismissUpdate() {
        dismissed = true
        cancelUpdateJob()
    }


    /**
     * Does nothing when no job exists. Clearing the field lets a later onStart start a fresh job.
     */
    fun cancelUpdateJob() {
        updateJob?.cancel()
        updateJob = null
    }

    companion object {
        public const val IDLE_STATE = 0
        const val REQUEST_CODE = 4201
        /**
         * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
         */
        val UPDATE_CHECK_INTERVAL = TimeUnit.DAYS.toMillis(7L)
    }
}
