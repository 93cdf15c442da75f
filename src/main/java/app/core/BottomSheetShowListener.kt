/*
 * When the bottom sheet dialog is shown, inflates the promotion footer and wires its button to
 * PromotionFooterClickAction through a SafeClickListener. It then hands the button to the
 * fragment, docks the footer full width at the bottom of the dialog's container, and finally
 * queues FooterPositionUpdater with the coordinator and footer.
 */
package app.core

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutBottomSheetPromotionFooterBinding

/** Adds the promotion footer to the bottom sheet's container once the dialog is shown. */
class BottomSheetShowListener(
    val bottomSheetDialog: BottomSheetDialog,
    val fragment: PromotionBottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val dialog = dialogInterface as BottomSheetDialog
        val coordinator = dialog.findViewById<CoordinatorLayout>(R.id.coordinator)
        val container = dialog.findViewById<FrameLayout>(R.id.container)
        // Inflated with a null parent, so the layout params are built by hand below.
        val footer: View = bottomSheetDialog.layoutInflater.inflate(R.layout.layout_bottom_sheet_promotion_footer, null)
        val binding = LayoutBottomSheetPromotionFooterBinding.bind(footer)
        val button = binding.selectPromoGiftButton
        button.setOnClickListener(SafeClickListener(500L, PromotionFooterClickAction(fragment)))
        fragment.promotionButton = button
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        footer.layoutParams = params
        container!!.addView(footer)
        // Queued with post rather than run now, so it runs after addView, on a later turn of the
        // UI message queue.
        footer.post(FooterPositionUpdater(coordinator, footer))
    }
}
