package app.core

import android.net.Uri
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged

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

    override fun onStart() {
        // Cancel any earlier collection so repeated starts do not stack collectors.
        loadJob?.cancel()
        loadJob = launch {
            val userIdFlow = getSavedUserIdFlow.userIdFlow
            // distinctUntilChanged skips sending the same user id twice in a row.
            userIdFlow.distinctUntilChanged()
                .collect(CrashlyticsUserIdCollector())
        }
    }

    override fun onStop() {
        loadJob?.cancel()
    }

    fun handleDeepLink(deepLinkUri: Uri?) {
        if (AppLog.treeCount() > 0) {
            AppLog.tree.d(null, "Handling app link - $deepLinkUri")
        }
        launch {
            // Deep links are dropped when the user is not logged in.
            if (!isUserAuthorizedUseCase.isLoggedIn) return@launch
            // Passing this coroutine's scope lets the collector cancel it after the first state.
            appState.distinctState.asFlow().collect(DeepLinkCollector(deepLinkUri, this@MainViewModel, this))
        }
    }
}
