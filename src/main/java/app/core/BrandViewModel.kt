/*
 * Screen state for a single brand, chosen by brandId. Writable LiveData is kept internal and shown
 * to observers as read-only LiveData. On creation it starts FetchBrandCoroutine with the view
 * model itself, so the coroutine can reach the internal ids, the use case and the mutable fields.
 * Tapping a product posts a navigation command.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class BrandViewModel(
    dispatchers: CoroutineDispatchers,
    internal val brandId: Int,
    internal val navigation: BrandNavigation,
    internal val brandUseCase: BrandsHolder
) : BaseViewModel(dispatchers) {
    internal val mutableState = MutableLiveData<BrandInfoUiModel>()
    val state: LiveData<BrandInfoUiModel>
        get() = mutableState

    internal val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    internal val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>>
        get() = mutableError

    override fun onCreate() {
        // Passing the view model lets the fetch coroutine write to the internal mutable LiveData
        // fields.
        launch { FetchBrandCoroutine(this@BrandViewModel)() }
    }

    /**
     * Only the productId of the tapped item is passed on to build the navigation command.
     */
    fun navigateToProduct(item: ItemUiModel) = postCommand(navigation.toProduct(item.productId))
}
