/*
 * Animation listener that applies a stored visibility value to a view when the animation ends, and
 * ignores start and repeat events.
 */
package app.core

import android.view.View
import android.view.animation.Animation

class VisibilityAnimationListener(
    val view: View,
    val visibility: Int
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = visibility
    }
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
}
