/*
 * Gives a LayoutInflater from the parent ViewGroup's context, so rows inflate with the same theme
 * as their list.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentInflaterProvider : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        val context = parent.context
        return LayoutInflater.from(context)
    }
}
