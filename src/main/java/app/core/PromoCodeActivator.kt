/*
 * Function adapter that forwards a promo code and its nullable-result callback straight to
 * CampaignListViewModel.activate.
 */
package app.core

class PromoCodeActivator(
    private val receiver: CampaignListViewModel
) : Function2<String, (Boolean?) -> Unit, Unit> {

    override fun invoke(code: String, onActivationCallback: (Boolean?) -> Unit) {
        receiver.activate(code, onActivationCallback)
    }
}
