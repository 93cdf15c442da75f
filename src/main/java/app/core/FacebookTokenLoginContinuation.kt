/*
 * A suspend function object that logs in through the registration view model's repository with the
 * captured token. A state label makes the first resume start the call and the second return its
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FacebookTokenLoginContinuation(
    val `$this_loginWithFacebookToken`: RegistrationViewModel, val `$token`: String,
    continuation: Continuation<Any?>?
) :
    SuspendLambda(1, continuation),
    Function1<Continuation<Any?>, Any?> {
    var `label` = 0
    protected override fun invokeSuspend(result: Result<Any?>): Any? {
        when (`label`) {
            0 -> {
                result.getOrThrow()
                `label` = 1
                // The label is set before the call. If the repository suspends, the later resume
                // therefore lands in the second branch.
                return `$this_loginWithFacebookToken`.repository.loginWithFacebook(`$token`, this as Continuation<SocialAuthResult>)
            }
            1 -> {
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Each invocation builds a fresh instance bound to the given continuation and starts it with a
     * Unit result.
     */
    public override fun invoke(continuation: Continuation<Any?>): Any? {
        val create =
            FacebookTokenLoginContinuation(`$this_loginWithFacebookToken`, `$token`, continuation)
        return create.invokeSuspend(Result.success(Unit))
    }
}
