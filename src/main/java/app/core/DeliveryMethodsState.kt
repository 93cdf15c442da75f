package app.core

import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryMethodEnum

/**
 * Delivery methods of the chosen locality: while loading, the methods found and how many pickup
 * points there are.
 */
data class DeliveryMethodsState(
    val isLoading: Boolean,
    val content: Set<DeliveryMethodEnum>,
    val developmentCountdown: Int
)
