/*
 * Pops the fragment's navigation back stack on a click; the clicked view is not used.
 */
package app.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The toolbar's up button goes back.
 */
class BackNavigationListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}
