/*
 * Declares a suspending source of init data that reports failure as ErrorState.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.stuff.InitData

interface InitDataSource {
    suspend fun fetchInit(): Result<InitData, ErrorState>
}
