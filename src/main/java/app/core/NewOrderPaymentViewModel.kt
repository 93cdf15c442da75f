/*
 * Drives the payment step over the NewOrderUiModel shared with NewOrderViewModel. The order is
 * changed in place, so the delivery step sees every change, and NewOrderViewModel saves it if
 * configured to. On creation the contacts are filled in and the order is published. The chosen
 * method is written into it, and the body built by toNewOrder is sent to the repository. The
 * result is a payment URL, the created order or an error event. Around the request, ProgressState
 * turns a count of running requests into the loading flag.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryMethodEnum
import ru.evsarix.evsarix.data.model.ui.order.PaymentMethod
import ru.evsarix.evsarix.models.order.NewOrderUiModel
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrder
import ru.evsarix.evsarix.network.evsarix.model.order.Order

/**
 * Checkout step 2: contacts and payment method, then the order is created on the server.
 * Card orders open the payment page; the order status is checked again when it closes.
 */
class NewOrderPaymentViewModel(
    dispatchers: CoroutineDispatchers,
    newOrderViewModel: NewOrderViewModel,
    internal val orderRepositoryWrapper: OrderRepositoryWrapper,
    private val userRepository: UserRepository
) : BaseViewModel(dispatchers) {

    /**
     * This is the same object NewOrderViewModel holds, not a copy, so every assignment to its
     * fields below changes the shared checkout state.
     */
    val order: NewOrderUiModel = newOrderViewModel.order

    /**
     * Assigned from outside. createOrder writes its pendingOrderId when it opens a payment page
     * and compares it on the next call.
     */
    var confirmation: ConfirmationViewModel? = null

    val orderData = MutableLiveData<NewOrderUiModel>()
    val validationErrors = MutableLiveData<InputsValidation>()
    val paymentUrl = MutableLiveData<String>()
    /**
     * Screens observe these read-only views, and this class writes the internal mutable fields
     * behind them.
     */
    val createdOrder: LiveData<Order> get() = orderLiveData
    internal val orderLiveData = MutableLiveData<Order>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage: LiveData<Event<String>> get() = errorEvent
    internal val errorEvent = MutableLiveData<Event<String>>()
    val paymentFailure: LiveData<Event<Unit>> get() = unpaidEvent
    internal val unpaidEvent = MutableLiveData<Event<Unit>>()
    /**
     * Drives isLoading. createOrder passes 1 before the request and 0 on each of its three
     * outcomes.
     */
    internal val progressState = ProgressState(isLoading)

    override fun onCreate() {
        // The recipient starts as the signed-in user; the e-mail is not edited on this step.
        if (order.contactData.email.isNullOrBlank()) {
            // A failure reading the cached user is swallowed and leaves the contacts as they were.
            runCatching { userRepository.getCachedUser() }.getOrNull()?.let { user ->
                order.contactData = ContactData(user.firstName, user.lastName, user.phoneNumber, user.email)
            }
        }
        // Published after the contacts are filled, so the form first shows the completed contacts.
        orderData.value = order
    }

    /**
     * Stores the method's string form, which createOrder later compares with
     * PaymentMethod.Card.toString(). The callback runs right after the change.
     */
    fun selectPaymentMethod(method: PaymentMethod, callback: () -> Unit) {
        order.paymentMethod = method.toString()
        callback()
    }

    fun createOrder() {
        // A card order left unpaid on its payment page is paid on that page again, not created twice.
        val unpaidUrl = paymentUrl.value
        // Example: a card order got id 42 and a URL, and the user closed the page unpaid. On the
        // next call order.id is still 42, so the same URL is posted again with no second request.
        if (unpaidUrl != null && confirmation?.pendingOrderId == order.id) {
            // Assigning the same value still notifies observers, so the screen reopens the page.
            paymentUrl.value = unpaidUrl
            return
        }
        // Runs on the main dispatcher because the live data below is set through value, which
        // LiveData allows only on the main thread.
        launch(Dispatchers.Main) {
            progressState.update(1)
            when (val result = orderRepositoryWrapper.orderRepository.createOrder(order.toNewOrder())) {
                is ApiResult.Success -> {
                    // Written to the shared order first, so a later call can match it against
                    // pendingOrderId.
                    order.id = result.value.id
                    val url = result.value.payment?.externalFormUrl
                    progressState.update(0)
                    // Only a card order that came back with a form URL goes to the payment page.
                    // Any other success is published as created at once, including a card order
                    // without a URL.
                    if (order.paymentMethod == PaymentMethod.Card.toString() && url != null) {
                        confirmation?.pendingOrderId = order.id
                        paymentUrl.value = url
                    } else {
                        orderLiveData.value = result.value
                    }
                }
                is ApiResult.Error -> {
                    progressState.update(0)
                    // A missing message becomes an empty string, so an error event is still
                    // emitted.
                    errorEvent.emitSuccess(result.errorMessage ?: "")
                }
                is ApiResult.InvalidInput -> {
                    progressState.update(0)
                    // Each invalid-input reason's text goes on its own line of one message.
                    errorEvent.emitSuccess(result.reasons.joinToString("\n") { it.error })
                }
            }
        }
    }

    /**
     * Starts requestOrderStatus in this view model's scope on the main dispatcher and returns at
     * once.
     */
    fun requestCurrentOrderStatus() {
        launch(Dispatchers.Main) { requestOrderStatus() }
    }
}

/**
 * Loading indicator driven by a count of running requests: 0 hides it.
 */
class ProgressState(private val loading: MutableLiveData<Boolean>) {
    /**
     * Any positive count shows the indicator, while 0 or a negative count hides it. For example,
     * update(2) sets true and update(0) sets false.
     */
    fun update(running: Int) {
        loading.value = running > 0
    }
}

/**
 * The request body for createOrder, from the order assembled on the two checkout steps.
 */
fun NewOrderUiModel.toNewOrder(): NewOrder {
    // A courier order is recognised by comparing the string with the enum's string form. Any other
    // value, including null, is treated as pickup.
    val isCourier = deliveryMethod == DeliveryMethodEnum.Courier.toString()
    // Read once into a local, so every pickup field below comes from the same point.
    val point = pickupPoint
    // Every nullable string is sent as empty rather than null. For a courier order all pickup
    // fields are blank and the provider comes from courierProviderCode, while the courier address
    // fields are sent for either method. notes takes the contact comment whenever it is not null,
    // even when blank, and the order notes otherwise.
    return NewOrder(
        city = locality.orEmpty(),
        region = region.orEmpty(),
        deliveryMethod = deliveryMethod.orEmpty(),
        pickupPointName = if (isCourier) "" else point?.name.orEmpty(),
        pickupPointWorkingHours = if (isCourier) "" else point?.workTime.orEmpty(),
        pickupPointPhoneNumber = if (isCourier) "" else point?.phone.orEmpty(),
        pickupPointDirections = if (isCourier) "" else point?.location.orEmpty(),
        pickupPointPlaceCode = if (isCourier) "" else point?.placeCode.orEmpty(),
        pickupPointAddress = if (isCourier) "" else point?.address.orEmpty(),
        pickupDeliveryDateInterval = if (isCourier) "" else point?.dateInterval.orEmpty(),
        deliveryProvider = (if (isCourier) courierProviderCode else point?.deliveryProviderCode).orEmpty(),
        streetName = courierDetails.streetName.orEmpty(),
        houseNumber = courierDetails.houseNumber.orEmpty(),
        apartmentNumber = courierDetails.apartmentNumber.orEmpty(),
        postalCode = courierDetails.postalCode.orEmpty(),
        deliveryDate = courierDetails.deliveryDate?.serverDate.orEmpty(),
        deliveryTimeInterval = courierDetails.deliveryInterval?.serverDate.orEmpty(),
        appliedDiscount = appliedDiscount,
        paymentMethod = paymentMethod.orEmpty(),
        firstName = contactData.firstName.orEmpty(),
        lastName = contactData.lastName.orEmpty(),
        phoneNumber = contactData.phoneNumber.orEmpty(),
        email = contactData.email.orEmpty(),
        notes = contactData.comment ?: notes.orEmpty(),
        loyaltyCardPromotionId = loyaltyCardPromotionId,
        loyaltyCardNumber = loyaltyCardNumber
    )
}
