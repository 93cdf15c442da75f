/*
 * Calling this object triggers the view model's gold status navigation.
 */
package app.core

class GoldStatusNavigationRef(private val productViewModel: ProductViewModel) : () -> Unit {
	override fun invoke() {
		productViewModel.navigateToGoldStatus()
	}
}
