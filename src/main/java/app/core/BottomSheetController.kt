package app.core

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import ru.evsarix.evsarix.R

/**
 * The campaigns bottom sheet of the main screen: its two buttons open the promo-code and the
 * QR-code campaigns; the dim view behind it shades as the sheet rises and, tapped, collapses it.
 */
class BottomSheetController {
    /**
     * Null until setup runs; before that, expand and collapseIfExpanded do nothing.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    fun setup(bottomSheet: View, dimView: View, onPromoCodeCampaigns: () -> Unit, onQrCodeCampaigns: () -> Unit) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The dim view is passed through a WeakReference, so the sheet callback does not keep it
        // alive.
        behavior.addBottomSheetCallback(DimSheetCallback(WeakReference(dimView), behavior) { collapseIfExpanded() })
        this.behavior = behavior
        // The !! throws if the sheet layout lacks this button.
        bottomSheet.findViewById<View>(R.id.buttonPromoCodeCampaigns)!!.setOnClickListener {
            // The sheet is collapsed before the campaigns screen is opened.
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
    }

    /**
     * Collapses the sheet (its peek height is 0) when it shows; true when it did.
     */
    fun collapseIfExpanded(): Boolean {
        val behavior = behavior ?: return false
        // Any state but collapsed, including dragging and settling, counts as showing.
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) return false
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        return true
    }
}
