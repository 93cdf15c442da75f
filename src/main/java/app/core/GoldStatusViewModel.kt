/*
 * Backs the gold status page, exposing the loading state, list items, header status and one-shot
 * messages as LiveData, each backed by a public MutableLiveData. onCreate starts the page load on
 * the main dispatcher. loadLevelItems fetches the gifts through networkRequest and sends failures
 * to handleError, and buildItems turns a status, gifts and collections into the list. takeGift,
 * openProduct and onCollectionSelected answer taps with cart requests, messages or navigation
 * commands.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.gold.GoldExpandableQuestion
import ru.evsarix.evsarix.data.model.ui.gold.GoldGifts
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCard
import ru.evsarix.evsarix.data.model.ui.gold.GoldStatusSupport
import ru.evsarix.evsarix.data.model.ui.gold.GoldTitle
import ru.evsarix.evsarix.models.home.CollectionUiModel
import ru.evsarix.evsarix.network.evsarix.model.Collection

/**
 * The gold status page: the status in the header, then the gifts and gold collections of an active
 * status, or the explainer of how to get it.
 */
class GoldStatusViewModel(
    dispatchers: CoroutineDispatchers,
    val checkoutRepository: CheckoutRepository,
    val goldRepository: GoldRepository,
    val goldStatusProvider: GoldStatusProvider,
    private val cartRepository: CartRepository
) : BaseViewModel(dispatchers) {

    val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    val mutableItems = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = mutableItems

    val mutableGoldStatus = MutableLiveData<GoldStatusState>()
    val goldStatus: LiveData<GoldStatusState> = mutableGoldStatus

    val errorMessage = MutableLiveData<Event<String>>()
    val messageEvent: LiveData<Event<String>> = errorMessage

    override fun onCreate() {
        // The coroutine scope and this view model are both handed to fetchGoldStatusData.
        launch(Dispatchers.Main) { fetchGoldStatusData(this, this@GoldStatusViewModel) }
    }

    /**
     * Builds a NetworkRequestBuilder around call, lets block configure it (for example by adding
     * an onError handler) and runs it. A null result is what loadLevelItems reads as a failed
     * load.
     */
    suspend fun <T> networkRequest(call: suspend () -> T, block: NetworkRequestBuilder<T>.() -> Unit): T? =
        NetworkRequestBuilder(call).apply(block).execute()

    /**
     * A new GoldStatusGiftsCollector is made for each error and is given the throwable and its
     * message, or an empty string when the message is null.
     */
    suspend fun handleError(error: Throwable) = GoldStatusGiftsCollector(this)(error, error.message.orEmpty())

    /** The gifts of the gold collection; null when they could not be loaded. */
    suspend fun loadLevelItems(): List<GoldGift>? =
        networkRequest(goldRepository::fetchGifts) { onError { handleError(it) } }?.map(::GoldGift)

    fun buildItems(level: GoldStatusState, gifts: List<GoldGift>, collections: List<Collection>): List<ListItem> =
        ArrayList<ListItem>().apply {
            // An active status leads with the gift card and the gifts. An expired or unassigned
            // one gets the how-to title and two how-to cards instead. Every status then gets the
            // collections, the FAQ and the support item.
            if (level is GoldStatusState.Active) {
                add(
                    GoldInfoCard(
                        R.drawable.ic_gold_gift,
                        R.string.gold_status_advantages_title_2,
                        R.string.gold_status_advantages_body_2,
                        giftsToReceive = goldStatusProvider.giftsToReceive(),
                    )
                )
                add(GoldGifts(gifts))
            } else {
                add(GoldTitle(R.string.gold_status_how_to_title))
                add(GoldInfoCard(R.drawable.ic_gold_payment_cash, R.string.gold_status_how_to_headers_0, R.string.gold_status_how_to_bodies_0))
                add(GoldInfoCard(R.drawable.ic_gold_pallet, R.string.gold_status_how_to_headers_1, R.string.gold_status_how_to_bodies_1))
            }
            add(GoldTitle(R.string.gold_status_collections_title))
            addAll(collections.map(CollectionMapper::map))
            add(GoldTitle(R.string.gold_status_faq_title))
            add(GoldExpandableQuestion(R.string.gold_status_question_3, R.string.gold_status_answer_3, isLast = true))
            add(GoldStatusSupport)
        }

    /** Puts [gift] into the cart; the server's refusal (no status, out of stock, taken) is shown. */
    fun takeGift(gift: GoldGift) {
        launch(Dispatchers.Main) {
            // Success refreshes the cart and then opens it. InvalidInput shows the first reason's
            // error, or an empty string when there are no reasons. Error shows its message.
            when (val result = callApiResult { goldRepository.takeGift(gift.id) }) {
                is ApiResult.Success -> {
                    cartRepository.fetchCart(false, false)
                    postCommand(NavigationCommand.To(R.id.action_global_cart))
                }
                is ApiResult.InvalidInput -> errorMessage.emitSuccess(result.reasons.firstOrNull()?.error.orEmpty())
                is ApiResult.Error -> errorMessage.emitSuccess(result.errorMessage)
            }
        }
    }

    fun openProduct(productId: Int) = postCommand(itemIdArg(productId).toNavigationCommand())

    /**
     * The collection id is passed both inside the model and as its own argument.
     */
    fun onCollectionSelected(collection: CollectionUiModel) =
        postCommand(ActionGlobalCollection(collection, collection.id).toNavigationCommand())
}
