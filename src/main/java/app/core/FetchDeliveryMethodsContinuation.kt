/*
 * Turns a server Delivery response into new-order state held on the view model. Delivery points
 * become PickupPoint objects, delivery methods become enum values, and courier dates become day
 * models. Fee, threshold and bonus fields are then written onto viewModel.order. Finally uiState,
 * deliveryFeeState and orderState are published. The steps run in order, so each published state
 * reflects the fields assigned before it.
 */
package app.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryFee
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryMethodEnum
import ru.evsarix.evsarix.network.delivery.model.Delivery

/**
 * Acts as a suspend callback taking a Delivery; each call overwrites the order's delivery fields
 * with the new response.
 */
class FetchDeliveryMethodsContinuation(
    private val viewModel: NewOrderDeliveryViewModel
) : suspend (Delivery) -> Unit {
    override suspend fun invoke(delivery: Delivery) {
        val deliveryPoints = delivery.deliveryPoints
        // Yields one PickupPoint per delivery point, in the server's order.
        val cartItems = deliveryPoints.map { deliveryPoint ->
            with(deliveryPoint) {
                PickupPoint(
                    uuid = uuid,
                    // Russian Post points carry their address in the displayed name
                    name = if (provider.code == "russian_post") "$name $address" else name,
                    address = address,
                    location = directions,
                    phone = phoneNumber,
                    workTime = workingHours,
                    placeCode = code,
                    latLng = GeoPoint(latitude.toDouble(), longitude.toDouble()),
                    estimatedDeliveryDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .parse(estimatedDeliveryDate),
                    dateInterval = dateInterval,
                    deliveryProviderCode = provider.code
                )
            }
        }
        // Set here because the DeliveryMethodsState built below reads this count back from the
        // order.
        viewModel.order.pickupPointsCount = cartItems.size
        viewModel.pickupPointsRepository.items = cartItems

        val deliveryMethods = delivery.deliveryMethods
        val deliveryMethodEnums = deliveryMethods.map { deliveryMethod ->
            DeliveryMethodEnum.fromDeliveryMethod(deliveryMethod)
        }

        viewModel.order.availableDeliveryMethods =
            deliveryMethodEnums.map { it.toString() }.toSet()
        // find returns the first courier method, or null when none is listed.
        viewModel.order.courierProviderCode =
            deliveryMethods.find { it.method == "courier" }?.provider?.code
        // Stays null when no pickup method is listed; only the first match's estimated date is
        // formatted.
        viewModel.order.pickupPointDeliveryDate =
            deliveryMethods.find { it.method == "pickup" }?.let { deliveryMethod ->
                val calendar = Calendar.getInstance()
                calendar.time =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(deliveryMethod.estimatedDeliveryDate)
                calendar.formatRussianDate()
            }

        viewModel.uiState.value = DeliveryMethodsState(
            false,
            deliveryMethodEnums.toSet(),
            viewModel.order.pickupPointsCount
        )

        // Repeats the courier lookup above; without a courier method the order's courier dates and
        // delivery days are left as they were.
        delivery.deliveryMethods.find { it.method == "courier" }?.let { courier ->
            viewModel.order.courierDeliveryDates = courier.courierDeliveryDates
            viewModel.order.deliveryDays = ArrayList(
                courier.courierDeliveryDates.map { (date, _) ->
                    val cal = Calendar.getInstance()
                    cal.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                    DeliveryDayUiModel(
                        date = cal.formatRussianDate(),
                        serverDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.time)
                    )
                }
            )
            // Selects the first day only when the courier method lists at least one delivery date.
            viewModel.order.deliveryDays.firstOrNull()?.let { viewModel.selectDeliveryDate(it) }
        }

        val deliveryZone = delivery.deliveryZone
        // Gold status only chooses which threshold goes into deliveryFeeState; both thresholds are
        // stored on the order.
        val freeDeliveryThreshold =
            if (viewModel.goldStatusUtils.hasGoldStatus()) deliveryZone.freeDeliveryGoldThreshold else deliveryZone.freeDeliveryThreshold

        viewModel.order.apply {
            this.freeDeliveryThreshold = deliveryZone.freeDeliveryThreshold
            this.freeDeliveryGoldThreshold = deliveryZone.freeDeliveryGoldThreshold
            courierFee = deliveryZone.courierFee
            pickupFee = deliveryZone.pickupFee
            // Runs after the zone's fee fields are copied onto the order.
            currentDeliveryFee = viewModel.calculateDeliveryFee()

            // The bonus is 20% of the total including the delivery fee
            val totalPriceWithDeliveryFee = totalPrice + currentDeliveryFee
            // Total plus 20% when cashback is enabled, otherwise just the total; a total of 900
            // with a fee of 100 gives 1200 or 1000.
            cashback = totalPriceWithDeliveryFee + if (viewModel.cashbackUtils.cashbackEnabled()) {
                totalPriceWithDeliveryFee * 20 / 100
            } else 0

            // Set whatever the gold status; for the 1000 in the example above this is 200.
            goldBonus = totalPriceWithDeliveryFee * 20 / 100

            goldStatusIsActive = viewModel.goldStatusUtils.hasGoldStatus()
        }
        viewModel.deliveryFeeState.value = DeliveryFee(
            viewModel.order.currentDeliveryFee,
            freeDeliveryThreshold
        )
        // Published last, so observers get the order with every field set above.
        viewModel.orderState.value = viewModel.order
    }
}
