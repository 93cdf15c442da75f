/*
 * Animates the fragment's scroll view over half a second to a scrollY equal to offset plus the
 * delivery layout's top plus the anchor's top.
 */
package app.core

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.ui.new_order.delivery.NewOrderDeliveryFragment
import ru.evsarix.evsarix.view.DeliveryLayout

class ScrollToDeliveryRunnable(private val offset: Int, private val fragment: NewOrderDeliveryFragment, private val anchorView: android.view.View) : Runnable {

    override fun run() {
        // Throws if the fragment has no view or the layout is missing.
        val deliveryLayout = fragment.view?.findViewById<DeliveryLayout>(R.id.deliveryLayout)!!
        // For example, offset 20, layout top 300 and anchor top 50 give 370.
        val targetY = (offset + deliveryLayout.top + anchorView.top)
        ObjectAnimator.ofInt(fragment.view?.findViewById<View>(R.id.scrollView), "scrollY", targetY).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }
}
