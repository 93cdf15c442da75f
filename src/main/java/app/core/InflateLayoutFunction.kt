/*
 * Inflates layoutRes with parent's context and layout params, using attachToRoot false, so the
 * caller attaches the view.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object InflateLayoutFunction : (ViewGroup, Int) -> View {

    override fun invoke(parent: ViewGroup, layoutRes: Int): View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
