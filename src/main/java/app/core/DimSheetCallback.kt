/*
 * Ties a dim overlay view to a bottom sheet: its alpha follows the slide offset, and it takes
 * clicks with the given listener once the sheet moves or expands, becoming inert again when
 * collapsed. The view is held weakly, so each access tolerates it having been collected.
 */
package app.core

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

class DimSheetCallback(
    private val dimViewReference: WeakReference<View>,
    private val sheetBehavior: BottomSheetBehavior<*>,
    private val dimClickListener: View.OnClickListener
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets below zero, such as -0.4 while sliding toward hidden, clamp to alpha 0, and
        // anything above 1 clamps to 1.
        dimViewReference.get()?.alpha = slideOffset.coerceIn(0f, 1f)
    }

    override fun onStateChanged(bottomSheet: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_DRAGGING,
            BottomSheetBehavior.STATE_SETTLING -> {
                dimViewReference.get()?.isClickable = true
                // Once the sheet is dragged or settling, it can no longer move to the hidden
                // state.
                sheetBehavior.isHideable = false
            }
            BottomSheetBehavior.STATE_EXPANDED -> dimViewReference.get()?.setOnClickListener(dimClickListener)
            BottomSheetBehavior.STATE_COLLAPSED -> dimViewReference.get()?.let { dimView ->
                dimView.setOnClickListener(null)
                dimView.isClickable = false
            }
        }
    }
}
