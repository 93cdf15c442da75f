/*
 * Stores the chosen date on the fragment's view model, then opens a 24-hour time picker starting
 * at 00:00. A picked time goes to ManualDateTimeUpdater, and cancelling goes to
 * TimePickerCancelListener.
 */
package app.core

import android.app.TimePickerDialog
import java.util.Date
import ru.evsarix.evsarix.ui.profile.qrcode_manual.QrCodeManualEnterFragment

class ShowTimePickerAction(
    private val fragment: QrCodeManualEnterFragment
) : (Long) -> Unit {

    override fun invoke(dateMillis: Long) {
        fragment.viewModel.date = Date(dateMillis)
        val listener = ManualDateTimeUpdater(fragment)
        TimePickerDialog(
            fragment.requireContext(),
            listener::invoke,
            0,
            0,
            true
        ).apply {
            setOnCancelListener(TimePickerCancelListener(fragment))
        }.show()
    }
}
