package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.evsarix.evsarix.models.reviews.ReviewsProductData

/** The reviews screen's argument: the product, its rating and the variant a review would be for. */
data class ReviewsFragmentArgs(
    val productId: ReviewsProductData
) : NavArgs {

    /**
     * Despite the key's name, it holds the whole product data, not just an id.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("productId", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewsFragmentArgs {
            bundle.classLoader = ReviewsFragmentArgs::class.java.classLoader
            // A missing or null argument throws NullPointerException here.
            return ReviewsFragmentArgs(bundle.getParcelable("productId")!!)
        }
    }
}
