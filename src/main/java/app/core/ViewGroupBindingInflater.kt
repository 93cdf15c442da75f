/*
 * Inflates a layout resource with the parent's context and layout params but attachToRoot false,
 * so the returned view is not yet added to the parent.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewGroupBindingInflater : Function2<ViewGroup, Int, View> {
    override fun invoke(parent: ViewGroup, layoutRes: Int): View =
        LayoutInflater.from(parent.context)
            .inflate(
                layoutRes,
                parent,
                false
            )
}
