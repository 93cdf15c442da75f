/*
 * A suspend block that, when started, clears the loading flag of the campaign list view model and
 * completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("ClassName")
class PromoCodeCampaignsContinuation(
    val `$this_fetchPromoCodeCampaigns`: CampaignListViewModel,
    continuation: Continuation<Any?>?
) :
    SuspendLambda(1, continuation),
    Function1<Continuation<Any?>, Any?> {
    override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        // A failed incoming result is rethrown before the flag is touched, so loading stays set in
        // that case.
        `$result`.getOrThrow()
        `$this_fetchPromoCodeCampaigns`.mutableLoading.value = false
        return Unit
    }

    /**
     * Each invocation creates a new instance tied to the given completion and runs it at once.
     */
    public override fun invoke(`$completion`: Continuation<Any?>): Any? {
        val create = PromoCodeCampaignsContinuation(
            `$this_fetchPromoCodeCampaigns`,
            `$completion`
        )
        return create.invokeSuspend(kotlin.Result.success(Unit))
    }
}
