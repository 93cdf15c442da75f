/*
 * Navigation arguments holding an Int id and a Boolean withImage, with a reader that rebuilds them
 * from a Bundle.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class SectionFragmentArgs(
    val id: Int,
    val withImage: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectionFragmentArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.classLoader = SectionFragmentArgs::class.java.classLoader
            val __id : Int
            // Both keys are required and a missing one throws IllegalArgumentException.
            // containsKey checks presence only, so a key holding a non-Int value yields getInt's
            // default of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __withImage : Boolean
            if (bundle.containsKey("withImage")) {
                __withImage = bundle.getBoolean("withImage")
            } else {
                throw IllegalArgumentException("Required argument \"withImage\" is missing and does not have an android:defaultValue")
            }
            return SectionFragmentArgs(
                __id,
                __withImage
            )
        }
    }
}
