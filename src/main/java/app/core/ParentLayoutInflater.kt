/*
 * Gets a LayoutInflater from the context of the given parent view.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentLayoutInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
