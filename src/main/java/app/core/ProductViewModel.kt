/*
 * Holds the state of one product screen. The loaded product and the chosen variant id together
 * drive rendering: assigning either one calls reloadSelection. Adding to the cart toggles a
 * loading flag and emits the outcome as an Event. Each piece of UI state lives in an internal
 * MutableLiveData exposed through a read-only LiveData view.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.properties.Delegates.observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import app.core.ProductDomainModel

class ProductViewModel(
    internal val productId: Int,
    selectedVariantId: Int,
    dispatchers: CoroutineDispatchers,
    val navigator: ProductNavigator,
    internal val productHelper: ProductHelper,
    internal val interactors: Interactors,
    internal val analytics: Analytics
) : BaseViewModel(dispatchers) {

    internal val productState: MutableLiveData<ProductState> = MutableLiveData()
    internal val detailsState: MutableLiveData<ProductButtonState> = MutableLiveData()
    internal val addingToCart: MutableLiveData<Boolean> = MutableLiveData()
    // True while a quantity change of the added line item runs.
    internal val favoriteLoading: MutableLiveData<Boolean> = MutableLiveData()
    // Whether the product is among the favourites (the screen's menu icon).
    internal val reviewsLoading: MutableLiveData<Boolean> = MutableLiveData()
    internal val cartResult = MutableLiveData<Event<CartResult>>()

    var productJob: Job? = null
    var variantJob: Job? = null
    internal val variantJobs = HashMap<Int, Job>()

    internal var isProcessingCart = false
    /**
     * Set by addToCart to the line item the server created. It stays null until an addition
     * succeeds.
     */
    internal var cartLineItem: LineItemUiModel? = null

    val state: LiveData<ProductState> = productState
    val details: LiveData<ProductButtonState> = detailsState
    val isAddingToCart: LiveData<Boolean> = addingToCart
    val isFavoriteLoading: LiveData<Boolean> = favoriteLoading
    val isReviewsLoading: LiveData<Boolean> = reviewsLoading
    val cartResults: LiveData<Event<CartResult>> = cartResult

    /**
     * Every assignment re-runs reloadSelection, even when the new value equals the old one,
     * because observable does not compare them.
     */
    var product: ProductDomainModel? by observable(null) { _, _, _ ->
        reloadSelection()
    }
        internal set

    /**
     * The constructor value seeds this without firing the callback. Later writes from
     * selectVariant trigger a re-render.
     */
    private var selectedVariantId by observable(selectedVariantId) { _, _, _ ->
        reloadSelection()
    }

    /**
     * The JVM name gives this getter its own name, so it does not clash with the
     * getSelectedVariant() function, which would otherwise have the same JVM signature.
     */
    @get:JvmName("selectedVariantOrNull")
    val selectedVariant: ProductVariant? get() = getSelectedVariant()

    override fun onCreate() {
        // The three launches are separate, so fetching, view saving and refreshing interleave at
        // suspension points instead of running strictly one after another.
        launch(Dispatchers.Main) { fetchProduct() }
        launch(Dispatchers.Main) { saveProductView() }
        launch(Dispatchers.Main) { refreshProduct() }
    }

    /**
     * Does nothing if no variant can be resolved. Otherwise it raises addingToCart during the
     * request and emits either the created line item or the failure's error through cartResult.
     */
    fun addToCart(gift: Boolean) {
        // With variants 5 and 7 and a selected id of 9, the fallback resolves to variant 5, so
        // variant 5 is the one added.
        val variantId = getSelectedVariant()?.variantId ?: return
        launch(Dispatchers.Main) {
            addingToCart.value = true
            val result = interactors.createLineItemUseCase.createLineItem(variantId, gift)
            when (result) {
                is Result.Success -> {
                    val lineItem = result.value.toLineItemUiModel()
                    cartLineItem = lineItem
                    cartResult.emitSuccess(CartResult.LineItemQuantity(true, lineItem))
                }
                is Result.Failure -> {
                    cartResult.emitSuccess(CartResult.Error(result.error.error))
                }
            }
            // This runs after both the success and the failure branch, so the loading flag clears
            // either way.
            addingToCart.value = false
        }
    }

    // Falls back to the first variant when the selected id is not among the product's variants
    fun getSelectedVariant() = product?.let { 
        // firstOrNull() gives null for a product without variants.
        it.itemVariants.find { it.variantId == selectedVariantId } ?: run { it.itemVariants.firstOrNull() }
    }

    fun selectVariant(variant: ProductVariant) {
        selectedVariantId = variant.variantId
    }

    fun navigateTo(command: NavigationCommand) = postCommand(command)

    fun navigateToGoldStatus() = postCommand(navigator.goldStatusDestination())

    internal fun reloadSelection() {
        // The local copy fixes the product that the launched coroutine renders, even if the
        // property is reassigned before that coroutine runs.
        val product = this.product ?: return
        val variant = this@ProductViewModel.getSelectedVariant() ?: return
        // Each call starts its own coroutine. Quick successive changes can therefore start several
        // renders, which run in order on Main.
        launch(Dispatchers.Main) {
            renderProduct(product, variant)

        }
    }

    /**
     * Groups the repositories and use cases the screen calls, so the constructor receives them as
     * a single argument.
     */
    data class Interactors(
        val getProductUseCase: ProductRepository,
        val createLineItemUseCase: LineItemsRepository,
        val updateLineItemUseCase: LineItemsRepository,
        val isFavoriteProductUseCase: FavoritesRepository,
        val addFavoriteProductUseCase: AddFavoriteProductUseCase,
        val removeFavoriteProductUseCase: FavoritesRepository,
        val saveProductViewUseCase: AuthService,
        val likeReviewUseCase: LikesRepository,
        val dislikeReviewUseCase: DislikeReviewUseCase
    )
}
