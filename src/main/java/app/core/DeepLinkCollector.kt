/*
 * Collector that resolves the held deep link URI into a navigation command on an emission,
 * whatever the value, and posts that command through the view model.
 */
package app.core

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class DeepLinkCollector(
    val deepLinkUri: Uri?,
    val viewModel: MainViewModel,
    val scope: CoroutineScope
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        deepLinkUri?.let { uri ->
            viewModel.appLinkHandler.resolve(uri)?.let { navigationCommand ->
                viewModel.postCommand(navigationCommand)
            }
        }
        // Cancelling the collecting scope stops the flow after this emission, so the link is
        // handled once.
        scope.cancel()
    }

}
