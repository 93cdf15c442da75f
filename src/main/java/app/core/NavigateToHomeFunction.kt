/*
 * Function that posts the navigation's home command through the cart view model.
 */
package app.core

class NavigateToHomeFunction(
    private val receiver: CartViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.postCommand(receiver.navigation.toHome())
    }
}
