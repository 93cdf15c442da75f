/*
 * Collects the update-status flow of the view model's `AppUpdateManager` and turns each status
 * into an `Event` on `pendingUpdates`. A downloaded update asks for the snackbar. An available one
 * is offered as a flexible update only when `canRequestInAppUpdateUseCase` allows it, and the
 * offer is recorded first. Any other status is ignored. `run` suspends until the flow completes.
 */
package app.core

import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.flow.catch
import com.github.ajalt.timberkt.d

/**
 * One update check: a downloaded update asks for a restart, an available one is offered at most
 * once an interval.
 */
class InAppUpdateRequest(private val viewModel: InAppUpdateViewModel) {
    /**
     * The `catch` operator covers only failures upstream of it. An exception thrown inside the
     * `collect` block still propagates out of `run`.
     */
    suspend fun run() {
        requestUpdateFlow(viewModel.appUpdateManager)
            // Without Google Play the check ends quietly.
            .catch { d { "In-app update check failed: $it" } }
            .collect { status ->
                when (status) {
                    is AppUpdateStatus.Downloaded ->
                        viewModel.pendingUpdates.postValue(Event(UpdateState.Snackbar))
                    is AppUpdateStatus.Available -> if (viewModel.canRequestInAppUpdateUseCase.canRequest()) {
                        // The request time is stored before the offer is posted, so the next
                        // `canRequest()` check sees this offer.
                        viewModel.updateInAppUpdateLastRequestTimeUseCase.updateInAppUpdateLastRequestTime()
                        viewModel.updateRequested = true
                        viewModel.analytics.track(SystemUpdatesFlexibleOfferedEvent)
                        // `postValue` hands the value to the main thread, so the offer can be
                        // posted from whatever dispatcher the flow is collected on.
                        viewModel.pendingUpdates.postValue(
                            Event(UpdateState.Available(AppUpdateType.FLEXIBLE, status.updateInfo, InAppUpdateViewModel.REQUEST_CODE))
                        )
                    }
                    else -> Unit
                }
            }
    }
}
