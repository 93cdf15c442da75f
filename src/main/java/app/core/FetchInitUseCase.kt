package app.core

import ru.evsarix.evsarix.network.evsarix.model.stuff.InitData

/**
 * Fetches the signed-in user's init data and keeps what the app reads from it: the delivery API
 * token and the cart count.
 */
class FetchInitUseCase(
    private val initDataSource: InitDataSource,
    private val contextRepository: ContextRepository
) {
    suspend fun execute(): Result<InitData, ErrorState> {
        val result = initDataSource.fetchInit()
        if (result is Result.Success<InitData, ErrorState>) {
            contextRepository.deliveryToken = result.value.evsarixDeliveryApiToken
            contextRepository.cartBadgeNumber = result.value.cartTotalQuantity
        }
        return result
    }
}
