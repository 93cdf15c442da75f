package app.core

import androidx.fragment.app.Fragment

/**
 * A screen's toolbar, when its activity shows one.
 */
interface ToolbarController {
    fun setTitle(title: CharSequence)
    fun setVisible(visible: Boolean)
}

/**
 * An activity that hosts a toolbar for its screens.
 */
interface ToolbarHost {
    /**
     * Null when the activity shows no toolbar.
     */
    val toolbarController: ToolbarController?
}

object ToolbarHosts {
    /**
     * Null when the fragment is detached or its activity is not a ToolbarHost.
     */
    fun find(fragment: Fragment): ToolbarHost? = fragment.activity as? ToolbarHost
}
