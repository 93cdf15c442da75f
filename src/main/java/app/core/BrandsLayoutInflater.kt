package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates the brands block into its parent, not attached.
 */
object BrandsLayoutInflater : (ViewGroup, Int) -> View {
    /**
     * attachToRoot is false: the list attaches the view itself, the parent only supplies layout
     * params.
     */
    override fun invoke(parent: ViewGroup, layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
