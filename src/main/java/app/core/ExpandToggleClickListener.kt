/*
 * On click, toggles whether a ProductDescriptionView is expanded, animates the resulting layout
 * change in its parent and rotates the arrow to match.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

public class ExpandToggleClickListener(
    private val owner: ProductDescriptionView
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.expanded = !owner.expanded
        // The cast throws if the view has no ViewGroup parent.
        val parent = owner.parent as ViewGroup
        // This must start before the visibility change below so the transition captures both
        // layout states.
        TransitionManager.beginDelayedTransition(parent, DefaultTransition())
        // The arrow points up while the description is expanded
        owner.binding.titleLayout.imageViewExpand.animate()
            .setDuration(200)
            .rotation(if (owner.expanded) 180f else 0f)
        owner.binding.descriptionView.setVisibilityWithDefaults(owner.expanded)
    }
}
