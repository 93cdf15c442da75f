/*
 * Function object that returns a LayoutInflater built from the parent ViewGroup's context.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

object InflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
