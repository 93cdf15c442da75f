package app.core

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One update check: a downloaded update asks for a restart, an available one is offered at most
 * once an interval.
 */
class InAppUpdateRequest(private val viewModel: InAppUpdateViewModel) {
    suspend fun run() {
        val info = suspendCancellableCoroutine<AppUpdateInfo?> { continuation ->
            viewModel.appUpdateManager.appUpdateInfo
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resume(null) }
        } ?: return
        when {
            info.installStatus() == InstallStatus.DOWNLOADED ->
                viewModel.pendingUpdates.postValue(Event(UpdateState.Snackbar))
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                viewModel.canRequestInAppUpdateUseCase.canRequest() -> {
                viewModel.updateInAppUpdateLastRequestTimeUseCase.updateInAppUpdateLastRequestTime()
                viewModel.updateRequested = true
                viewModel.pendingUpdates.postValue(
                    Event(UpdateState.Available(AppUpdateType.FLEXIBLE, info, InAppUpdateViewModel.REQUEST_CODE))
                )
            }
        }
    }
}
