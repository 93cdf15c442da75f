package app.core

import kotlin.jvm.internal.FunctionReferenceImpl

class ApartmentNumberAdapter(
    private val viewModel: NewOrderDeliveryViewModel
) : (String?) -> Unit, FunctionReferenceImpl(1, viewModel, NewOrderDeliveryViewModel::class.java, "setApartmentNumber", "setApartmentNumber(Ljava/lang/String;)V", 0) {
    /**
     * Writes straight into the order's courier details; null clears the apartment number.
     */
    override fun invoke(p1: String?) {
        viewModel.order.courierDetails.apartmentNumber = p1
    }
}
