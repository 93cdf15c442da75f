package app.core

/**
 * NetworkRequestBlock
 *
 * Configures the callbacks of a [NetworkRequestBuilder]
 * for [ItemsViewModel].
 *
 * @see ItemsViewModel
 * @see NetworkRequestBuilder
 */
class NetworkRequestBlock constructor(private val source: ItemsViewModel) :
    (NetworkRequestBuilder) -> Unit {
    /**
     * Registers one handler per stage, each bound to the same view model; the trailing null is
     * passed unchanged to every handler.
     */
    override fun invoke(networkRequest: NetworkRequestBuilder) {
        networkRequest.load(LoadHomeContinuation(source, null))
        networkRequest.loadContent(LoadHomeContinuation2(source, null))
        networkRequest.loadItems(ItemsLoadHomeContinuation(source, null))
        // Errors from any stage go to this single handler.
        networkRequest.onError(HomeLoadErrorHandler(source, null))
    }
}
