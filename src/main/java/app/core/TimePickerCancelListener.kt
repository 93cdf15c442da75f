package app.core

import android.content.DialogInterface
import ru.evsarix.evsarix.ui.profile.qrcode_manual.QrCodeManualEnterFragment

/** No time picked: the picked date is dropped too, the field stays as it was. */
class TimePickerCancelListener(private val fragment: QrCodeManualEnterFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // Only when no time has been picked; an earlier time keeps the date.
        if (fragment.viewModel.time == null) fragment.viewModel.date = null
    }
}
