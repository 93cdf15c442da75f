/*
 * Obtains a LayoutInflater from the parent view's context, so inflated views use that context.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProvider2 : Function1<ViewGroup, LayoutInflater> {
	override fun invoke(parent : ViewGroup) : LayoutInflater {
		return LayoutInflater.from(parent.context)
	}
}
