/*
 * Inflates a layout with the parent's context and params, leaving it unattached.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

val layoutInflater: (ViewGroup, Int) -> View = { parent, layoutRes ->
	LayoutInflater.from(parent.context).inflate(
		layoutRes,
		parent,
		false
	)
}
