/*
 * Inflates a layout resource with the parent's context, applying the parent's layout params while
 * leaving attachment of the new view to the caller.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
object ItemLayoutInflater : Lambda<View>(2), Function2<ViewGroup, Int, View> {

    override fun invoke(it: ViewGroup, layoutRes: Int): View {
        return LayoutInflater.from(it.context).inflate(layoutRes, it, false)
    }
}
