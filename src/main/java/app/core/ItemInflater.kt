/*
 * Inflates a layout id using the parent's context and layout params, without attaching the new
 * view to the parent.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

private val itemInflater: (ViewGroup, Int) -> View = { parent, layoutId ->
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
