package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigation on behalf of a fragment, for the navigators that screens get injected.
 */
open class FragmentDelegate(private val fragment: Fragment) {

    fun navigate(directions: NavDirections) = fragment.findNavController().navigate(directions)

    fun navigateUp() {
        // The Boolean from navigateUp is dropped, so the caller can't tell when nothing was
        // popped.
        fragment.findNavController().navigateUp()
    }
}
