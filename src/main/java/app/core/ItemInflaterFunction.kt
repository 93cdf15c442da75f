/*
 * Builds a LayoutInflater from the parent view group's context, for inflating item views.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ItemInflaterFunction : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
