/*
 * Returns a LayoutInflater tied to the parent's context.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentContextInflater : Function1<ViewGroup, Any?> {
    override fun invoke(parent: ViewGroup): Any? =
        LayoutInflater.from(parent.context)
}
