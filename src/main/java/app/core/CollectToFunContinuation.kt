package app.core

import kotlinx.coroutines.channels.ProducerScope

class CollectToFunContinuation(val owner: ChannelFlowSource) {

    /**
     * Collects [owner] into the producer scope [collector].
     */
    suspend fun collect(collector: ProducerScope<*>) {
        // Suspends for as long as owner's collectTo runs on the producer scope.
        owner.collectTo(collector)
    }
}
