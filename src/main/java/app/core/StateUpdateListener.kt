package app.core

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Hands each install state to [onState]; once the update is installed, failed or canceled,
 * [onClose] runs.
 */
class StateUpdateListener(
    private val onState: (InstallState) -> Unit,
    private val onClose: () -> Unit,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Every state reaches onState first, including the closing ones.
        onState(state)
        when (state.installStatus()) {
            // Any other status, such as downloading, leaves the listener open.
            InstallStatus.INSTALLED, InstallStatus.FAILED, InstallStatus.CANCELED -> onClose()
        }
    }
}
