package app.core

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The id of the saved user, each time the saved user changes.
 */
class SavedUserIdFlow(contextRepository: ContextRepository) {
    /**
     * mapNotNull drops a null user, so collectors only ever see ids.
     */
    val userIdFlow: Flow<Int> = contextRepository.userLive.asFlow().mapNotNull { it?.id }
}
