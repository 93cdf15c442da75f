/*
 * Three-argument function reference to VKApiValidationHandler.handleValidation: invoking it calls
 * handleValidation on the first argument with the string and callback.
 */
package app.core

import com.vk.api.sdk.VKApiValidationHandler
import kotlin.jvm.internal.FunctionReferenceImpl

object ValidationHandlerReference : FunctionReferenceImpl(3, VKApiValidationHandler::class.java, "handleValidation", "handleValidation(Ljava/lang/String;Lcom/vk/api/sdk/VKApiValidationHandler\$Callback;)V", 0),
    Function3<VKApiValidationHandler, String, VKApiValidationHandler.Callback<VKApiValidationHandler.Credentials>, Unit> {
    override fun invoke(p1: VKApiValidationHandler, p2: String, p3: VKApiValidationHandler.Callback<VKApiValidationHandler.Credentials>) {
        p1.handleValidation(p2, p3)
    }
}
