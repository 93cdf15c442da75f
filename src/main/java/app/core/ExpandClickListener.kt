/*
 * Click handler for the specifications view: it flips the expanded flag, animates the layout
 * change, rotates the arrow and shows or hides the spec fields.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

class ExpandClickListener(
  private val owner: ProductSpecificationsView
) : View.OnClickListener {
  override fun onClick(view: View) {
    this.owner.expanded = !this.owner.expanded
    val parent = this.owner.parent as ViewGroup
    // The delayed transition must start before the visibility change below, or that change will
    // not be animated.
    TransitionManager.beginDelayedTransition(parent, DefaultTransition())
    val imageViewExpand = this.owner.binding.titleLayout.imageViewExpand
    val rotation = if (this.owner.expanded) 180.0f else 0.0f
    // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, over 200 ms.
    imageViewExpand.animate().setDuration(200L).rotation(rotation)
    val textViewSpecFields = this.owner.binding.specFields
    textViewSpecFields.setVisibilityWithDefaults(this.owner.expanded)
  }
}
