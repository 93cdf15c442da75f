/*
 * Lets several item-selected listeners share one bottom navigation view. Each call to
 * setOnNavigationItemSelectedListener appends to a list instead of replacing the previous
 * listener. A single listener installed on the superclass then calls them all, in the order they
 * were added, and reports the item as handled if any of them returned true.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class EnhancedBottomNavigationView(
    context: Context,
    attrs: AttributeSet?,
) : BottomNavigationView(context, attrs) {

    override fun setOnNavigationItemSelectedListener(
        listener: BottomNavigationView.OnNavigationItemSelectedListener?,
    ) {
        // A null listener is ignored, and nothing here removes a listener once added.
        listener?.also { itemSelectedListeners.add(it) }
    }

    private val itemSelectedListeners = mutableListOf<BottomNavigationView.OnNavigationItemSelectedListener>()

    init {
        // first listener is called first
        super.setOnNavigationItemSelectedListener { item ->
            var handled = false
            // The non-short-circuit `or` makes every listener run, even after an earlier one has
            // returned true.
            itemSelectedListeners.forEach { listener ->
                handled = handled or listener.onNavigationItemSelected(item)
            }
            handled
        }
    }

    private companion object {

        const val DEFAULT_INT = 0
    }
}
