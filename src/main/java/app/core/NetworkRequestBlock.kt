/*
 * Wires a Home request's loading, content, items and error callbacks to handlers bound to one
 * ItemsViewModel.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.home.Home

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
    (NetworkRequestBuilder<Home>) -> Unit {
    override fun invoke(networkRequest: NetworkRequestBuilder<Home>) {
        networkRequest.load { source.updateLoading() }
        networkRequest.loadContent { LoadHomeContinuation2(source).invokeSuspend() }
        // A new handler takes the loaded items on each call.
        networkRequest.loadItems { ItemsLoadHomeContinuation(it, source).load() }
        // A null error message is passed as an empty string.
        networkRequest.onError { HomeLoadErrorHandler(source).handle(it, it.message.orEmpty()) }
    }
}
