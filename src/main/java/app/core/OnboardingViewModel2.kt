/*
 * Drives the onboarding product carousel and price panel from a fixed list of three products.
 * onCreate publishes that list along with the first product's details. productSelected swaps
 * selectedProductInfo and republishes the details with animation. The same ProductDetails value
 * goes both to selectedProduct, which passes a value on only when it differs from the previous
 * one, and to details, which wraps every update in a new Event. While the seek bar moves it posts
 * a SliderState, and seekEnded restores the selected product's details.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import ru.evsarix.evsarix.R

class OnboardingViewModel2(
    dispatchers: CoroutineDispatchers,
    onboardingLocalRepository: OnboardingLocalRepository,
    private val analytics: Analytics,
    val navigation: OnboardingNavigation
) : BaseViewModel(dispatchers) {

    val products: LiveData<List<OnboardingProduct>>
        get() = mutableProducts
    private val mutableProducts = MutableLiveData<List<OnboardingProduct>>()

    private val mutableSelectedProduct = MutableLiveData<ProductDetails>()
    /**
     * Equality here is ProductDetails equality; details has no such filter, so it gets a new Event
     * even when this stream stays silent.
     */
    val selectedProduct: LiveData<ProductDetails> =
        mutableSelectedProduct.distinctUntilChanged()

    val details: LiveData<Event<PriceState>>
        get() = mutableDetails
    private val mutableDetails = MutableLiveData<Event<PriceState>>()

    var isLoading: Boolean = false
    var isRefreshing: Boolean = false

    private val productList = listOf(
        OnboardingProduct(
            id = 1,
            imageRes = R.drawable.onboarding__product_1,
            price = 3999,
            newPrice = 1899,
            oldPrice = 2268
        ),
        OnboardingProduct(
            id = 2,
            imageRes = R.drawable.onboarding__product_2,
            price = 5179,
            newPrice = 2079,
            oldPrice = 2612
        ),
        OnboardingProduct(
            id = 3,
            imageRes = R.drawable.onboarding__product_3,
            price = 2799,
            newPrice = 1090,
            oldPrice = 1590
        )
    )

    /**
     * The product the carousel shows; productSelected changes it.
     */
    private var selectedProductInfo = productList.first()

    override fun onCreate() {
        mutableProducts.value = productList
        // false means the first display is not animated.
        updateDetails(false)
    }

    fun updateDetails(isExpanded: Boolean) {
        val details = with(selectedProductInfo) {
            ProductDetails(
                price = price,
                newPrice = newPrice,
                oldPrice = oldPrice
            )
        }
        mutableSelectedProduct.value = details
        mutableDetails.value = Event(PriceState.Details(
            details = details,
            animate = isExpanded
        ))
    }

    fun openScreen(command: NavigationCommand) = postCommand(command)

    fun productSelected(position: Int) {
        // position must be 0, 1 or 2; any other value throws IndexOutOfBoundsException.
        selectedProductInfo = productList[position]
        updateDetails(true)
    }

    /** Where the seek bar stands, dragged or animated; the price panel follows it. */
    val slider: LiveData<SliderState>
        get() = mutableSlider
    private val mutableSlider = MutableLiveData<SliderState>()

    fun seekValueChanged(progress: Int) {
        // Example: with product 2 selected and progress 40, this posts SliderState(5179, 40,
        // 5179); only progress comes from the drag.
        mutableSlider.value = with(selectedProductInfo) { SliderState(price, progress, price) }
    }

    /** Once let go, the seek bar returns to the selected product's price. */
    fun seekEnded() = updateDetails(true)
}
