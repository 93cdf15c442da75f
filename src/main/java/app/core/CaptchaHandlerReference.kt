/*
 * Wraps CaptchaHandler.handleCaptcha as a three-argument function object, so the handler and its
 * two arguments can be passed around and invoked later. invoke only forwards them to the handler.
 */
package app.core

import kotlin.jvm.internal.FunctionReferenceImpl

internal object CaptchaHandlerReference : FunctionReferenceImpl(
    3, CaptchaHandler::class.java, "handleCaptcha",
    "handleCaptcha(Ljava/lang/String;" +
            "Lcom/vk/api/sdk/VKApiValidationHandler\$Callback;)V", 0
), (CaptchaHandler, String, CaptchaHandler.CaptchaCallback<String>) -> Unit {

    override fun invoke(
        p1: CaptchaHandler,
        p2: String, p3: CaptchaHandler.CaptchaCallback<String>
    ) {
        p1.handleCaptcha(p2, p3)
    }
}
