/*
 * Backs a purchases list: it loads the user's purchases and reviews, joins them, and turns taps
 * into navigation commands posted to the screen. Loading starts on the main dispatcher in onStart.
 * The list and an error event are exposed as read-only LiveData over mutable fields.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.product.ReviewItemVariant
import ru.evsarix.evsarix.models.reviews.ReviewsProductData

/**
 * The user's purchases, each with the user's review of it; from a purchase the user opens the
 * product, writes a review or reads the product's reviews.
 */
class ProductViewModel2(
    dispatchers: CoroutineDispatchers,
    private val purchasesRepository: PurchasesRepository,
    private val reviewsRepository: ReviewsRepository
) : BaseViewModel(dispatchers) {

    /**
     * Written here and read by the screen through items.
     */
    val purchases = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = purchases

    val isLoading = MutableLiveData<Boolean>()

    /**
     * The event carries Unit, so it signals only that an error happened, with no details.
     */
    val errorMessage = MutableLiveData<Event<Unit>>()
    val errorEvent: LiveData<Event<Unit>> = errorMessage

    override fun onStart() {
        launch(Dispatchers.Main) { loadPurchases() }
    }

    /** The purchases joined with the user's reviews; a failure of either fails the whole. */
    suspend fun getPurchases(): Result<List<PurchaseItem>, ErrorState> {
        // Both requests run one after the other before either result is checked; if both fail, the
        // purchases error is the one returned.
        val purchased = purchasesRepository.fetchPurchases()
        val reviews = reviewsRepository.getUserReviews()
        if (purchased is Result.Failure) return Result.Failure(purchased.error)
        if (reviews is Result.Failure) return Result.Failure(reviews.error)
        val userReviews = reviews.getOrNull().orEmpty()
        // Each purchase gets the first review whose variant id matches its own, or null. For
        // example, purchases of variants 7 and 9 with a single review of variant 9 give the items
        // (7, null) and (9, that review).
        return Result.Success(purchased.getOrNull().orEmpty().map { product ->
            PurchaseItem(product, userReviews.firstOrNull { it.itemVariantId == product.variantId })
        })
    }

    /**
     * Opens the product by its item id through the generated args.
     */
    fun onViewProductClick(item: PurchaseItem) = postCommand(itemIdArg(item.product.itemId).toNavigationCommand())

    fun onCreateReviewClick(item: PurchaseItem) = postCommand(
        NavigationCommand.To(R.id.purchases_to_review, bundleOf("reviewRequest" to ReviewItemVariant.fromItemVariant(item.product)))
    )

    /**
     * This list has no rating to pass, so it goes as null.
     */
    fun onViewReviewsClick(item: PurchaseItem) =
        postCommand(NavigationCommand.To(R.id.purchases_to_reviews, ReviewsFragmentArgs(
            ReviewsProductData(item.product.itemId, null, ReviewItemVariant.fromItemVariant(item.product))
        ).toBundle()))

    /**
     * The empty state's button returns to the home destination.
     */
    fun onEmptyStateClick() = postCommand(NavigationCommand.To(R.id.home))
}
