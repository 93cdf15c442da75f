/*
 * Action that calls addToCart with true on the given product view model.
 */
package app.core

class AddGiftToCartAction(val receiver: ProductViewModel) : () -> Unit {
    override fun invoke() {
        receiver.addToCart(true)
    }
}
