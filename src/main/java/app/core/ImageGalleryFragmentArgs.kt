/*
 * Navigation arguments for the image gallery: the photos and the selected index, written to and
 * read from a Bundle under the keys images and selectedImage.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.evsarix.evsarix.models.PhotoUiModel

data class ImageGalleryFragmentArgs(
    val images: Array<PhotoUiModel>,
    val selectedImage: Int = 0
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("images", images)
        putInt("selectedImage", selectedImage)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageGalleryFragmentArgs {
            // The class loader is set so the PhotoUiModel parcelables can be unmarshalled.
            bundle.setClassLoader(ImageGalleryFragmentArgs::class.java.classLoader)
            // A missing images array throws. A missing selectedImage falls back to 0.
            val images = bundle.getParcelableArray("images")
                ?: throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            return ImageGalleryFragmentArgs(
                images.map { it as PhotoUiModel }.toTypedArray(),
                bundle.getInt("selectedImage", 0)
            )
        }
    }
}
