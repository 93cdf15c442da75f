package app.core

import android.content.DialogInterface
import ru.evsarix.evsarix.ui.profile.scanner.ScannerFragment

/** After a failed request's message the scanner is left, as after a result. */
class ErrorDismissListener(private val fragment: ScannerFragment) : DialogInterface.OnDismissListener {
    /**
     * Any dismissal, including back, leaves the scanner through onConfirm.
     */
    override fun onDismiss(dialog: DialogInterface?) = fragment.onConfirm()
}
