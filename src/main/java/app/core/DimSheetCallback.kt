package app.core

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DimSheetCallback(private val owner: DimmedBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The dim alpha follows the slide offset, clamped to 0..1, so negative offsets below
        // collapsed leave it fully clear.
        owner.dimViewReference.get()?.alpha = slideOffset.coerceIn(0f, 1f)
    }

    override fun onStateChanged(bottomSheet: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_DRAGGING,
            BottomSheetBehavior.STATE_SETTLING -> {
                // While the sheet moves, the dim view takes taps. Its click listener is attached
                // only once the sheet is expanded.
                owner.dimViewReference.get()?.isClickable = true
                owner.sheetBehavior.K(false)
            }
            BottomSheetBehavior.STATE_EXPANDED -> owner.dimViewReference.get()?.setOnClickListener(owner.DimClickListener())
            // Collapsed: drop the listener and clickability so touches pass through.
            BottomSheetBehavior.STATE_COLLAPSED -> owner.dimViewReference.get()?.let { dimView ->
                dimView.setOnClickListener(null)
                dimView.isClickable = false
            }
        }
    }
}
