/*
 * Acts as a callback taking a view, an hour and a minute. It stores the time in the fragment's
 * view model as zero-padded strings, then rewrites the date field from the stored date and time.
 */
package app.core

import android.view.View
import java.text.SimpleDateFormat
import java.util.Locale
import ru.evsarix.evsarix.ui.profile.qrcode_manual.QrCodeManualEnterFragment

class ManualDateTimeUpdater(private val fragment: QrCodeManualEnterFragment) : (View, Int, Int) -> Unit {

    override fun invoke(view: View, hour: Int, minute: Int) {
        // Pads single digits, so 9 and 5 become "09" and "05".
        fragment.viewModel.time = kotlin.Pair(
            if (hour<10) "0$hour" else "$hour",
            if (minute<10) "0$minute" else "$minute"
        )

        with (fragment.contentBinding.editTextDate) {
            fragment.viewModel.let { f ->
                val date = f.date
                val time = f.time

                // The field stays empty until a date has also been set.
                setText(
                    if (date != null && time != null)
                        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date) + ", ${time.first}:${time.second}"
                    else
                        ""
                )
            }
        }
    }

}
