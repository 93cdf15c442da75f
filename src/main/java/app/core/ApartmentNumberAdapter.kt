/*
 * Writes each incoming string, including null, into the order's apartment number.
 */
package app.core

class ApartmentNumberAdapter(
    private val viewModel: NewOrderDeliveryViewModel
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        viewModel.order.courierDetails.apartmentNumber = p1
    }
}
