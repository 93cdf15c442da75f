/*
 * Click handler that toggles a ProductInfoView between expanded and collapsed, animating the
 * layout change and the arrow.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

class ExpandToggleListener(private val owner: ProductInfoView) : View.OnClickListener {

    override fun onClick(view: View) {

        owner.expanded = !owner.expanded

        // This must run before the visibility change, because the delayed transition animates the
        // layout changes that follow it.
        TransitionManager.beginDelayedTransition(
            owner.parent as ViewGroup,
            DefaultTransition()
        )

        // The arrow turns to 180 degrees when expanded and back to 0 when collapsed.
        owner.binding.titleLayout.imageViewExpand
            .animate()
            .setDuration(200L)
            .rotation(if (owner.expanded) 180F else 0F)

        owner.binding.contentLayout.setVisibilityWithDefaults(owner.expanded)
    }
}
