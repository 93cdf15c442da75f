/*
 * Downloads a captcha image from a URL with a fresh OkHttp client, decodes the bytes into a bitmap
 * and posts a setter to the UI thread that hands the bitmap to the captcha activity. Any exception
 * during the download leaves the bytes null, so nothing is posted and the activity keeps no image.
 */
package app.core

import android.graphics.BitmapFactory
import com.vk.api.sdk.ui.VKCaptchaActivity
import okhttp3.OkHttpClient
import app.core.Request
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

class CaptchaImageLoader(private val activity: VKCaptchaActivity, private val url: String) : Runnable {
    override fun run() {
        var response: ResponseBody? = null
        var decoded: ByteArray? = null
        try {
            val client = OkHttpClient.Builder()
                                     .connectTimeout(20L, TimeUnit.SECONDS)
                                     .readTimeout(30L, TimeUnit.SECONDS)
                                     .writeTimeout(20L, TimeUnit.SECONDS)
                                     .followRedirects(true)
                                     .followSslRedirects(true)
                                     .build()
            val request = Request.Builder().url(url).build()
            // execute() blocks until the response arrives, so run has to be called off the Android
            // main thread.
            response = client.newCall(request).execute().body
            decoded = response?.bytes()
        } catch (exc : Exception) {
            // a failed download leaves the captcha image unset
        } finally {
            // Closing the body in finally releases the connection whether or not reading the bytes
            // succeeded.
            response?.close()
        }

        if (decoded != null) {
            // decodeByteArray returns null for bytes that are not a decodable image, and that null
            // is still posted.
            val outBitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
            UiThreadPoster.post(CaptchaBitmapSetter(activity, outBitmap))
        }
    }
}
