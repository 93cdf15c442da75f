/*
 * Abstract request whose execute, given a Manager, returns a typed Response.
 */
package app.core

import com.vk.api.sdk.exceptions.VKApiException
import java.io.IOException

abstract class ApiRequest<Response> {

    @Throws(InterruptedException::class, IOException::class, VKApiException::class)
    abstract fun execute(manager: Manager): Response
}
