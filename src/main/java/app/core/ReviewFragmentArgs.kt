/*
 * Carries the review screen's single argument, a ReviewItemVariant, to and from a navigation
 * Bundle under the key "reviewRequest". toBundle stores it as a Parcelable, and fromBundle reads
 * it back, throwing when the key is missing or holds null.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.evsarix.evsarix.models.product.ReviewItemVariant

data class ReviewFragmentArgs(
    val reviewRequest: ReviewItemVariant
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("reviewRequest", this.reviewRequest)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewFragmentArgs {
            // The class loader is set first so the Bundle can unparcel the app's own
            // ReviewItemVariant class.
            bundle.classLoader = ReviewFragmentArgs::class.java.classLoader
            val __reviewRequest : ReviewItemVariant?
            if (bundle.containsKey("reviewRequest")) {
                // Only a Parcelable or Serializable type can be read back with a plain get and
                // cast; any other type is refused.
                if (Parcelable::class.java.isAssignableFrom(ReviewItemVariant::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReviewItemVariant::class.java)) {
                    __reviewRequest = bundle.get("reviewRequest") as ReviewItemVariant?
                } else {
                    throw UnsupportedOperationException(ReviewItemVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__reviewRequest == null) {
                    throw IllegalArgumentException("Argument \"reviewRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reviewRequest\" is missing and does not have an android:defaultValue")
            }
            return ReviewFragmentArgs(__reviewRequest)
        }
    }
}
