package app.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The toolbar's up arrow of a screen with its own toolbar: back to the previous screen.
 */
class ToolbarNavigationClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The Boolean result is ignored, so a failed up navigation does nothing.
        fragment.findNavController().navigateUp()
    }
}
