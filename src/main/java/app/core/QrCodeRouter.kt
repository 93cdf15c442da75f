package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.R

/** The manual receipt form's way back: past the scanner, to the campaign it was opened from. */
class QrCodeRouter(private val fragment: Fragment) {
    /**
     * The scanner is popped along with the form; when it isn't on the back stack, only the form is
     * popped.
     */
    fun navigateBack() {
        val navController = fragment.findNavController()
        if (!navController.popBackStack(R.id.scanner, true)) navController.popBackStack()
    }
}
