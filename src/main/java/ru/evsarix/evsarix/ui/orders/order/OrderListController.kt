/*
 * Turns one order into an Epoxy list of rows. Assigning order goes through ModelChangeObserver,
 * which requests a rebuild, and buildModels then adds rows in a fixed order: header and status,
 * then the line items, then totals, recipient and delivery. While order is null the list is built
 * empty. The two callbacks are handed straight to the product, gift and totals rows, so clicks
 * leave this controller only through them.
 */
package ru.evsarix.evsarix.ui.orders.order

import app.core.DeliveryPointModel
import app.core.HeaderModel
import app.core.OrderRecipientModel
import app.core.OrderStatusModel
import app.core.OrderTotalsModel
import app.core.PickupPointModel
import app.core.ProductGiftModel
import app.core.ProductModel
import app.core.PromoGiftModel
import app.core.SpacingModel
import app.core.dpToPx
import com.airbnb.epoxy.AsyncEpoxyController
import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel

class OrderListController(
    private val onProductClickCallback: (Int) -> Unit,
    private val onCashbackTipClickCallback: () -> Unit
) : AsyncEpoxyController() {

    /**
     * Every assignment triggers requestModelBuild, even one that sets an equal value.
     */
    var order by ModelChangeObserver<OrderUiModel?>(null, this)

    override fun buildModels() {
        // Reads the property once into a local, so the whole build works from one snapshot even if
        // order is reassigned while an async build runs; a null order yields no models at all.
        val order = order ?: return
        addHeader(order)
        addItems(order)
        addInfo(order)
    }

    private fun addHeader(order: OrderUiModel) {
        HeaderModel().also { model ->
            model.id("header")
            model.setOrderId(order.orderId)
            add(model)
        }
        SpacingModel().also { model ->
            model.id("spacing-header")
            model.setHeight(SPACING_16)
            add(model)
        }
        OrderStatusModel().also { model ->
            model.id("order-status")
            model.setStatus(order.status)
            add(model)
        }
        SpacingModel().also { model ->
            model.id("spacing-status")
            model.setHeight(SPACING_6)
            add(model)
        }
    }

    private fun addItems(order: OrderUiModel) {
        val lineItems = order.lineItems
        // partition puts items with isGift true in the first list, so non-gift products come
        // first: for items A(gift), B, C(gift) the rows are B, then A and C.
        val (giftLineItems, productLineItems) = lineItems.partition { it.isGift }
        for (lineItem in productLineItems) {
            ProductModel().also { model ->
                model.id("product", "id-${lineItem.id}")
                model.setLineItem(lineItem)
                model.setOnClick(onProductClickCallback)
                add(model)
            }
        }
        for (lineItem in giftLineItems) {
            ProductGiftModel().also { model ->
                model.id("product-gift", "id-${lineItem.id}")
                model.setLineItem(lineItem)
                model.setOnClick(onProductClickCallback)
                add(model)
            }
        }
        // These rows come from a separate list on the order, not from lineItems, and get no click
        // callback.
        for (giftLineItem in order.giftLineItems) {
            PromoGiftModel().also { model ->
                model.id("promo-gift", "id-${giftLineItem.id}")
                model.setGiftLineItem(giftLineItem)
                add(model)
            }
        }
        SpacingModel().also { model ->
            model.id("spacing-items")
            model.setHeight(SPACING_12)
            add(model)
        }
    }

    private fun addInfo(order: OrderUiModel) {
        OrderTotalsModel().also { model ->
            model.id("order-totals")
            model.setTotals(order.totals)
            model.setOnCashbackTipClick(onCashbackTipClickCallback)
            add(model)
        }
        SpacingModel().also { model ->
            model.id("spacing-totals")
            model.setHeight(SPACING_12)
            add(model)
        }
        OrderRecipientModel().also { model ->
            model.id("order-recipient")
            model.setContactData(order.contactData)
            add(model)
        }
        SpacingModel().also { model ->
            model.id("spacing-recipient")
            model.setHeight(SPACING_12)
            add(model)
        }
        // The two delivery rows are independent: either, both or neither may appear, depending on
        // which fields are non-null.
        order.pickupDelivery?.let { delivery ->
            PickupPointModel().also { model ->
                model.id("pickup-point")
                model.setPickupDelivery(delivery)
                add(model)
            }
        }
        order.courierDelivery?.let { delivery ->
            DeliveryPointModel().also { model ->
                model.id("delivery-point")
                model.setCourierDelivery(delivery)
                add(model)
            }
        }
    }

    companion object {
        /**
         * Converted to pixels once, when the companion object is initialized.
         */
        private val SPACING_6 = 6.dpToPx
        private val SPACING_12 = 12.dpToPx
        private val SPACING_16 = 16.dpToPx
    }
}
