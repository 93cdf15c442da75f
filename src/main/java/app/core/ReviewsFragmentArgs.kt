package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReviewsFragmentArgs(
    val productId: Int = 0
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewsFragmentArgs {
            bundle.classLoader = ReviewsFragmentArgs::class.java.classLoader
            val __productId : Int
            if (bundle.containsKey("productId")) {
                __productId = bundle.getInt("productId")
            } else {
                __productId = 0
            }
            return ReviewsFragmentArgs(__productId)
        }
    }
}
