package app.core

import android.view.View

/** Hands the phone number of the clicked view to [onPhoneClick]. */
class PhoneClickListener(
    private val onPhoneClick: (CharSequence) -> Unit,
    private val phone: CharSequence
) : View.OnClickListener {
    /**
     * Passes the number given at creation; nothing is read from the view.
     */
    override fun onClick(view: View) = onPhoneClick(phone)
}
