package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Loads one brand page by brandId and exposes state, loading and error as read-only LiveData.
 */
class BrandViewModel(
    dispatchers: CoroutineDispatchers,
    private val brandId: Int,
    private val navigation: Navigation,
    private val getBrandUseCase: BrandsHolder
) : BaseViewModel(dispatchers) {
    private val mutableState = MutableLiveData<BrandPage>()
    val state: LiveData<BrandPage>
        get() = mutableState

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    /**
     * Errors are wrapped in Event so each message is consumed once.
     */
    private val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>>
        get() = mutableError

    override fun onCreate() {
        // Fetch starts when the view model is created.
        launch(action = FetchBrandCoroutine(this))
    }
}
