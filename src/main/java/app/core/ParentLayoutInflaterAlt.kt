/*
 * Takes a parent and a layout id and returns an unattached View, themed by the parent's context
 * and given its layout params.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

private object ParentLayoutInflaterAlt : Function2<ViewGroup, Int, View> {
    override fun invoke(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        )
    }
}
