package app.core

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.evsarix.evsarix.R

/**
 * The campaigns bottom sheet of the main screen: its two buttons open the promo-code and the
 * QR-code campaigns, the dim view behind it collapses it.
 */
class BottomSheetController {
    private var behavior: BottomSheetBehavior<View>? = null
    private var dimView: View? = null

    fun setup(bottomSheet: View, dimView: View, onPromoCodeCampaigns: () -> Unit, onQrCodeCampaigns: () -> Unit) {
        this.dimView = dimView
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                dimView.setVisible(newState != BottomSheetBehavior.STATE_HIDDEN)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        this.behavior = behavior
        dimView.setOnClickListener { collapseIfExpanded() }
        bottomSheet.findViewById<View>(R.id.buttonPromoCodeCampaigns)!!.setOnClickListener {
            collapseIfExpanded()
            onPromoCodeCampaigns()
        }
        bottomSheet.findViewById<View>(R.id.buttonQrCodeCampaigns)!!.setOnClickListener {
            collapseIfExpanded()
            onQrCodeCampaigns()
        }
    }

    /**
     * Shows the sheet (the campaigns item of the bottom navigation).
     */
    fun expand() {
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dimView?.setVisible(true)
    }

    /**
     * Hides the sheet when it shows; true when it did.
     */
    fun collapseIfExpanded(): Boolean {
        val behavior = behavior ?: return false
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) return false
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        dimView?.setVisible(false)
        return true
    }
}
