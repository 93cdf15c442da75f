/*
 * Opens a date picker set to today, then hands the start of the picked day, in milliseconds, to
 * the time picker action.
 */
package app.core

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar
import ru.evsarix.evsarix.ui.profile.qrcode_manual.QrCodeManualEnterFragment

/** The receipt's date field: a date picker (no later than today), then the time picker. */
class DateFieldClickListener(private val fragment: QrCodeManualEnterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val today = Calendar.getInstance()
        // maxDate is the current moment, so today can still be picked but no later day.
        DatePickerDialog(
            fragment.requireContext(),
            { _, year, month, day ->
                val picked = Calendar.getInstance().apply { clear(); set(year, month, day) }
                // clear() empties every field before set(), so the millis passed on are midnight
                // of the picked day; month is zero-based, as Calendar expects.
                ShowTimePickerAction(fragment).invoke(picked.timeInMillis)
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        ).apply { datePicker.maxDate = today.timeInMillis }.show()
    }
}
