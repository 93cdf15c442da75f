/*
 * Inflates the layout resource given as the second argument with the parent's context, applying
 * the parent's layout params but leaving attachment to the caller.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

object ChildLayoutInflater : Lambda<View>(2), Function2<ViewGroup, Int, View> {

    override fun invoke(it: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(it.context).inflate(viewType, it, false)
    }
}
