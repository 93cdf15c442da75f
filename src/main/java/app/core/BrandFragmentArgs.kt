/*
 * Rebuilds the required Int argument brandId from a navigation Bundle. fromBundle first sets the
 * class loader, then reads the key, and throws IllegalArgumentException when the key is absent,
 * since there is no default.
 */
package app.core

import androidx.navigation.NavArgs
import android.os.Bundle

data class BrandFragmentArgs(
    val brandId: Int
) : NavArgs {

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandFragmentArgs {
            bundle.setClassLoader(BrandFragmentArgs::class.java.classLoader)
            val __brandId : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // hide the absence.
            if (bundle.containsKey("brandId")) {
                __brandId = bundle.getInt("brandId")
            } else {
                throw IllegalArgumentException("Required argument \"brandId\" is missing and does not have an android:defaultValue")
            }
            return BrandFragmentArgs(__brandId)
        }
    }
}
