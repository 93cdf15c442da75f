/*
 * Inflates a layout resource against a parent ViewGroup, casting both untyped arguments.
 * attachToRoot is false, so the parent only supplies layout parameters and the view comes back
 * unattached for the caller to add.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ParentInflaterWithAttach : (Any, Any) -> View {

    override fun invoke(parentView: Any, layoutRes: Any): View {
        val parent = parentView as ViewGroup
        return LayoutInflater.from(parent.context)
                .inflate(
                        layoutRes as Int,
                        parent,
                        false
                )
    }
}
