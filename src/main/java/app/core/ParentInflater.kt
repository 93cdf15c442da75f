/*
 * Inflates the layout with the given resource id from the parent's context, without attaching it.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentInflater : Function2<ViewGroup, Int, Any?> {
    override fun invoke(parent: ViewGroup, idx: Int): Any? =
        LayoutInflater.from(parent.context).inflate(
            idx,
            parent,
            false
        )
}
