/*
 * Runs every order API call on the default dispatcher, but each call returns a different result
 * type. createOrder uses callApiResult to give an ApiResult, getOrders uses runCatching to give a
 * kotlin.Result, and getOrder uses apiCall and toUiState to give an app.core Result. The draft
 * order is stored synchronously as a JSON string in preferences: setNewOrder writes it and
 * getNewOrder reads it back.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.models.order.NewOrderUiModel
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrder
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrderRequest
import ru.evsarix.evsarix.network.evsarix.model.order.Order
import ru.evsarix.evsarix.network.evsarix.model.order.OrderPreview

/**
 * Creates and fetches orders through the API and keeps the pending [NewOrderUiModel] as JSON in preferences.
 */
class OrderRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi,
    private val preferences: ContextRepository
) : DispatchersHolder(dispatchers), OrderRepository {

    /**
     * serializeNulls writes null fields into the stored JSON explicitly instead of dropping them.
     */
    private val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    override suspend fun createOrder(order: NewOrder): ApiResult<Order> = withContext(dispatchers.defaultDispatcher()) {
        callApiResult {
            api.createOrder(NewOrderRequest(order = order))
        }
    }

    override fun setNewOrder(newOrderUiModel: NewOrderUiModel) {
        val json = gson.toJson(newOrderUiModel)
        preferences.newOrderJson = json
    }

    override fun getNewOrder(): NewOrderUiModel {
        // With no stored JSON, a fresh default draft is returned.
        val json = preferences.newOrderJson ?: return NewOrderUiModel()

        val newOrder = try {
            gson.fromJson<NewOrderUiModel>(json, object : TypeToken<NewOrderUiModel>() {}.type)
        } catch (e: Throwable) {
            null
        }

        // A parse failure or a null parse result also falls back to a default NewOrderUiModel, so
        // callers never receive null.
        return newOrder ?: NewOrderUiModel()
    }

    override suspend fun getOrders(): kotlin.Result<List<OrderPreview>> = withContext(dispatchers.defaultDispatcher()) {
        runCatching { api.fetchOrderPreviews() }
    }

    override suspend fun getOrder(orderId: Int): app.core.Result<Order, ErrorState> = withContext(dispatchers.defaultDispatcher()) {
        apiCall("fetchOrder, fetchOrder=$orderId") { api.fetchOrderPage(orderId) }.toUiState()
    }

}
