package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.delivery.model.Delivery

/**
 * Delivery methods, zone and pickup points for a locality, from the delivery API.
 */
class DeliveryRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: DeliveryApi
) : DispatchersHolder(dispatchers), DeliveryRepository2 {

    override suspend fun fetchDelivery(locality: String?, subdivision: String?): Delivery =
        withContext(dispatchers.ioDispatcher()) {
            // A null locality or subdivision is sent as an empty string.
            api.fetchDeliveryMethods(locality.orEmpty(), subdivision.orEmpty())
        }
}
