package app.core

import android.graphics.Bitmap
import android.view.View
import com.vk.api.sdk.ui.VKCaptchaActivity

class CaptchaBitmapSetter(private val activity: VKCaptchaActivity, private val bitmap: Bitmap) : Runnable {
    override fun run() {
        // A null view is reported as the uninitialized lateinit property it stands for.
        val image = activity.c
            ?: throw UninitializedPropertyAccessException("lateinit property image has not been initialized")
        image.setImageBitmap(bitmap)
        val progress = activity.d
            ?: throw UninitializedPropertyAccessException("lateinit property progress has not been initialized")
        // The progress view is hidden only once the bitmap has been set.
        progress.visibility = View.GONE
    }
}
