/*
 * Wraps CampaignsDataSource.getQrCodeCampaignList as a one-argument function that takes the
 * caller's continuation. This lets fetchQrCodeCampaigns cast it to a suspend function.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReference
import ru.evsarix.evsarix.network.evsarix.model.campaigns.QrCodeCampaign

/**
 * Function reference to CampaignsDataSource.getQrCodeCampaignList, callable as a suspend function
 * with its continuation passed in.
 */
class QrCodeCampaignListFetcher(receiver: CampaignsDataSource) : FunctionReference(1, receiver, CampaignsDataSource::class.java, "getQrCodeCampaignList", "getQrCodeCampaignList(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<List<QrCodeCampaign>>, Any?> {
    override fun invoke(continuation: Continuation<List<QrCodeCampaign>>): Any? {
        val repository = this.receiver as CampaignsDataSource
        // The call returns the list directly, or COROUTINE_SUSPENDED if it suspends and later
        // resumes the given continuation.
        return repository::getQrCodeCampaignList.startCoroutineUninterceptedOrReturn(continuation)
    }
}
