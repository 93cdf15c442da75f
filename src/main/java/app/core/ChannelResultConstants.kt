/*
 * Holds named ChannelSignal markers for channel outcomes such as an empty channel, offer, poll or
 * enqueue failures, and an invoked close handler.
 */
package app.core

object ChannelResultConstants {
    val EMPTY: ChannelSignal = ChannelSignal("EMPTY")
    val OFFER_SUCCESS: ChannelSignal = ChannelSignal("OFFER_SUCCESS")
    val OFFER_FAILED: ChannelSignal = ChannelSignal("OFFER_FAILED")
    val POLL_FAILED: ChannelSignal = ChannelSignal("POLL_FAILED")
    val ENQUEUE_FAILED: ChannelSignal = ChannelSignal("ENQUEUE_FAILED")
    val ON_CLOSE_HANDLER_INVOKED: ChannelSignal = ChannelSignal("ON_CLOSE_HANDLER_INVOKED")
}
