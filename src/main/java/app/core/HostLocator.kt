package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Finds the activity that hosts a screen's toolbar.
 */
object HostLocator {
    /**
     * Null when the fragment is detached or its host is not an AppCompatActivity.
     */
    fun find(fragment: Fragment): AppCompatActivity? = fragment.activity as? AppCompatActivity
}
