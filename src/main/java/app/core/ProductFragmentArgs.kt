/*
 * Typed navigation arguments of the product screen, read back from the fragment's argument bundle.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductFragmentArgs(
    val productId: Int
) : NavArgs {

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            // The class loader is set before anything is read, so the bundle can unparcel its
            // contents with the app's own classes.
            bundle.setClassLoader(ProductFragmentArgs::class.java.classLoader)
            val __productId : Int
            // The key is checked first because getInt returns 0 for an absent key, which would
            // pass as a real id; without the key the call throws instead.
            if (bundle.containsKey("productId")) {
                __productId = bundle.getInt("productId")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductFragmentArgs(__productId)
        }
    }
}
