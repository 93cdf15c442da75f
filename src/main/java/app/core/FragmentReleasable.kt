package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Releases a screen by taking it off the back stack. */
class FragmentReleasable(private val fragment: Fragment) : Releasable {
    override fun release() {
        // Pops the top of this fragment's nav controller back stack.
        fragment.findNavController().popBackStack()
    }
}
