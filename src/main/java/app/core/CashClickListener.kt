package app.core

import android.view.View
import ru.evsarix.evsarix.view.PaymentLayout

/**
 * Cash payment button of [PaymentLayout]: runs the layout owner's callback.
 */
class CashClickListener(private val layout: PaymentLayout, private val onClick: () -> Unit) : View.OnClickListener {
    /**
     * The clicked view is ignored; every click runs the callback.
     */
    override fun onClick(v: View?) = onClick()
}
