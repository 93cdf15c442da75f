/*
 * Defines the contract for handling captcha and auth challenges through callbacks. Each callback
 * carries a CountDownLatch, so a waiting thread can block until setResult delivers the answer.
 */
package app.core

import com.vk.api.sdk.exceptions.VKApiExecutionException
import java.util.concurrent.CountDownLatch

interface CaptchaHandler {
    fun handleCaptcha(
        captchaImg: String,
        callback: CaptchaCallback<String>
    )

    fun requestAuth(sid: String, callback: CaptchaCallback<CaptchaData>)
    fun confirmCaptcha(sid: String, callback: CaptchaCallback<Boolean>)

    class CaptchaData(val sid: String?, val image: String?, id: Int?) {
        val hasImage = !image.isNullOrBlank()
    }

    @Throws(VKApiExecutionException::class)
    fun handleError(error: VKApiExecutionException, manager: Manager)

    open class CaptchaCallback<T>(@JvmField val latch: CountDownLatch) {
        @Volatile
        @JvmField
        var result: T? = null

        // The result is stored before the count down, so a thread released from await reads the
        // new value.
        open fun setResult(result: T) {
            this.result = result
            latch.countDown()
        }
    }
}
