/*
 * Inflates a layout resource with the parent's context and layout params, returning the view
 * without attaching it.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

private object ParentLayoutInflater2 : Function2<ViewGroup, Int, View> {
    override fun invoke(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        )
    }
}
