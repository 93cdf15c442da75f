/*
 * While started, passes each distinct saved user ID to Crashlytics, and turns deep links and
 * campaign shortcuts into navigation commands sent through postCommand. A deep link is acted on
 * only for a logged-in user, and only when the app state LiveData emits.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evsarix.evsarix.R
import timber.log.Timber

class MainViewModel(
    dispatchers: CoroutineDispatchers,
    val navigation: Navigation,
    val appLinkHandler: AppLinkHandler,
    val appState: BooleanStateHolder,
    val isUserAuthorizedUseCase: ProfileUseCase,
    val getSavedUserIdFlow: SavedUserIdFlow
) :
    BaseViewModel(dispatchers) {

    var loadJob: Job? = null

    var currentDestinationId: Int = 0

    override fun onStart() {
        loadJob?.cancel()
        // Cancelling the previous job first stops repeated onStart calls from stacking collectors;
        // onStop cancels the same job.
        loadJob = launch {
            val userIdFlow = getSavedUserIdFlow.userIdFlow
            userIdFlow.distinctUntilChanged()
                .collect(CrashlyticsUserIdCollector())
        }
    }

    override fun onStop() {
        loadJob?.cancel()
    }

    /**
     * A tab of the bottom navigation was chosen; the campaigns item is no destination, so it is
     * not shown as selected.
     */
    fun onNavigationItemSelected(itemId: Int): Boolean = itemId != R.id.campaigns

    fun onDestinationChanged(destinationId: Int) {
        currentDestinationId = destinationId
    }

    fun navigateToLink(link: Uri) = handleDeepLink(link)

    fun navigateToPromoCodeCampaigns() = postCommand(navigation.promoCodeCampaigns())

    fun navigateToQrCodeCampaigns() = postCommand(navigation.qrCodeCampaigns())

    fun handleDeepLink(deepLinkUri: Uri?) {
        if (Timber.treeCount > 0) {
            Timber.d("Handling app link - $deepLinkUri")
        }
        launch {
            // Login is checked once at launch; afterwards DeepLinkCollector resolves the link on
            // the first app-state value and cancels this coroutine.
            if (!isUserAuthorizedUseCase.isLoggedIn) return@launch
            appState.state.asFlow().collect(DeepLinkCollector(deepLinkUri, this@MainViewModel, this))
        }
    }
}
