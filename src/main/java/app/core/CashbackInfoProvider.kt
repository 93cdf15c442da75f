/*
 * Turns a server Order into the OrderUiModel shown on the order screen. Prices are copied as
 * numbers, while the delivery fee, status, payment method and delivery method become localized
 * strings through context. The cashback total depends on whether cashbackUtils reports cashback as
 * enabled. Line items and gift items are mapped by their own converters, and null lists become
 * empty ones.
 */
package app.core

import android.content.Context
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryMethodEnum
import ru.evsarix.evsarix.data.model.ui.order.OrderCourierDeliveryUiModel
import ru.evsarix.evsarix.data.model.ui.order.OrderPickupDeliveryUiModel
import ru.evsarix.evsarix.data.model.ui.order.OrderStatus
import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel
import ru.evsarix.evsarix.data.model.ui.order.PaymentMethod
import ru.evsarix.evsarix.network.evsarix.model.order.Order

class CashbackInfoProvider(
    private val context: Context,
    private val cashbackUtils: GoldStatusUtilsHolder,
) {

    /**
     * Maps a server order to the order screen model; texts come from the app's strings.
     */
    fun toOrderUiModel(order: Order): OrderUiModel = OrderUiModel(
        orderId = order.id,
        purchaseDate = order.createdAt,
        totals = OrderUiModel.Totals(
            lineItemsPrice = order.lineItemsPrice,
            appliedDiscount = order.appliedDiscount,
            deliveryFee = if (order.deliveryFee == 0) {
                // A zero fee shows the free-delivery text; any other value, negative ones
                // included, is formatted with price_rub_format.
                context.getString(R.string.delivery_fee_free)
            } else {
                context.getString(R.string.price_rub_format, order.deliveryFee)
            },
            totalPrice = order.totalPrice,
            // The checkout's rule (FetchDeliveryMethodsContinuation): the gold bonus is 20% of the
            // total, added to the cashback while cashback is enabled.
            goldBonus = order.totalPrice * 20 / 100,
            cashback = order.totalPrice + if (cashbackUtils.cashbackEnabled()) order.totalPrice * 20 / 100 else 0,
            totalQuantity = order.totalQuantity,
        ),
        status = OrderUiModel.Status(
            orderStatus = context.getString(OrderStatus.fromString(order.status).toStringResource()),
            paymentMethod = context.getString(PaymentMethod.fromString(order.paymentMethod).stringResource()),
            deliveryMethod = context.getString(DeliveryMethodEnum.fromString(order.deliveryMethod).stringResource()),
        ),
        lineItems = order.lineItems.orEmpty().map { it.toLineItemUiModel() },
        giftLineItems = order.giftLineItems.orEmpty().map { it.toGiftLineItemUiModel() },
        courierDelivery = order.courierDelivery?.let {
            // Built only when the order has courier delivery; otherwise the field stays null, and
            // pickup delivery follows the same rule.
            OrderCourierDeliveryUiModel(
                it.city, it.streetName, it.houseNumber, it.apartmentNumber,
                it.deliveryDate, it.deliveryTimeInterval
            )
        },
        pickupDelivery = order.pickupDelivery?.let {
            OrderPickupDeliveryUiModel(
                it.deliveryDateInterval, "${it.pointName}, ${it.pointAddress}", it.pointPhoneNumber, it.pointWorkingHours
            )
        },
        contactData = ContactData(order.firstName, order.lastName, order.phoneNumber, order.email),
        notes = order.notes
    )
}
