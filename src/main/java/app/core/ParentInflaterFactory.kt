/*
 * Inflates a layout resource using the parent's context.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ParentInflaterFactory : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, resId: Int): View {
        // Passing false for attachToRoot applies the parent's layout params without attaching the
        // view, as adapters expect.
        return LayoutInflater.from(parent.context).inflate(resId, parent, false)
    }
}
