package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.properties.Delegates.observable
import kotlinx.coroutines.Job
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import app.core.ProductDomainModel

class ProductViewModel(
    internal val productId: Int,
    selectedVariantId: Int,
    dispatchers: CoroutineDispatchers,
    private val navigator: ProductNavigator,
    private val productHelper: ProductHelper,
    internal val interactors: Interactors,
    private val analytics: Analytics
) : BaseViewModel(dispatchers) {

    private val productState: MutableLiveData<ProductState> = MutableLiveData()
    private val detailsState: MutableLiveData<ProductButtonState> = MutableLiveData()
    private val addingToCart: MutableLiveData<Boolean> = MutableLiveData()
    private val favoriteLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val reviewsLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val cartResult = MutableLiveData<Event<CartResult>>()

    private var productJob: Job? = null
    private var variantJob: Job? = null
    private val variantJobs = HashMap<Int, Job>()

    private var isProcessingCart = false
    private var cartLineItem: LineItemUiModel? = null

    val state: LiveData<ProductState> = productState
    val details: LiveData<ProductButtonState> = detailsState
    val isAddingToCart: LiveData<Boolean> = addingToCart
    val isFavoriteLoading: LiveData<Boolean> = favoriteLoading
    val isReviewsLoading: LiveData<Boolean> = reviewsLoading
    val cartResults: LiveData<Event<CartResult>> = cartResult

    /**
     * Every assignment, even of an equal value, re-runs reloadSelection, which starts a new render
     * coroutine.
     */
    var product: ProductDomainModel? by observable(null) { _, _, _ ->
        reloadSelection()
    }
        private set

    /**
     * Changing the selection re-renders only once product is set; before that reloadSelection
     * returns early.
     */
    private var selectedVariantId by observable(selectedVariantId) { _, _, _ ->
        reloadSelection()
    }

    /**
     * The three loads start as independent coroutines with no ordering between them.
     */
    override fun onCreate() {
        launch { fetchProduct() }
        launch { saveProductView() }
        launch { refreshProduct() }
    }

    fun addToCart(gift: Boolean) {
        // Without a product or a variant nothing is launched and the loading flag stays untouched.
        val variantId = getSelectedVariant()?.id ?: return
        launch {
            // The flag is set and cleared inside the coroutine, so it brackets only the request
            // itself; a throw from the call skips the reset.
            addingToCart.value = true
            val result = interactors.createLineItemUseCase(variantId, gift)
            when (result) {
                is ApiResult.Success -> {
                    val lineItem = result.value.toLineItemUiModel()
                    // The last successful line item is kept for later cart updates; a failure
                    // leaves the previous one in place.
                    cartLineItem = lineItem
                    cartResult.emitSuccess(CartResult.LineItemQuantity(true, lineItem))
                }
                is ApiResult.Failure -> {
                    // Failures are delivered through the same one-shot event stream as successes,
                    // wrapped rather than thrown.
                    cartResult.emitSuccess(CartResult.Failure(result.error.getError()))
                }
            }
            addingToCart.value = false
        }
    }

    // Falls back to the first variant when the selected id is not among the product's variants
    fun getSelectedVariant() = product?.let { 
        // first() throws NoSuchElementException when itemVariants is non-null but empty; a null
        // list yields null instead.
        it.itemVariants?.find { it.id == selectedVariantId } ?: run { it.itemVariants?.first() }
    }

    private fun reloadSelection() {
        val product = this.product ?: return
        // Qualified to call the member, since the local product shadows the property.
        val variant = this@ProductViewModel.getSelectedVariant() ?: return
        launch {
            renderProduct(product, variant)

        }
    }

    data class Interactors(
        val getProductUseCase: OrderRepository3,
        val createLineItemUseCase: DeliveryRepository,
        val updateLineItemUseCase: CartRepository,
        val isFavoriteProductUseCase: AddressRepository,
        val addFavoriteProductUseCase: AddFavoriteProductUseCase,
        val removeFavoriteProductUseCase: FavoritesRepository,
        val saveProductViewUseCase: AuthService,
        val likeReviewUseCase: ConfigRepository,
        val dislikeReviewUseCase: DislikeReviewUseCase
    )
}
