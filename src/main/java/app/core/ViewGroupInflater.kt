/*
 * Inflates a layout with the parent's context and layout params, without attaching it to the
 * parent.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewGroupInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, resourceId: Int) =
            LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
}
