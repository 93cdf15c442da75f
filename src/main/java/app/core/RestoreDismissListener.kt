package app.core

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Leaves the restore screen once the user has read that the e-mail was sent.
 */
class RestoreDismissListener(private val fragment: Fragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // When the dialog closes after the fragment has left its host, findNavController would
        // throw, so nothing happens then.
        if (fragment.isAdded) fragment.findNavController().popBackStack()
    }
}
