/*
 * Keeps an element's clickable and focusable flags together with its selection, default value,
 * children and listeners.
 */
package app.core

import java.util.ArrayList
import java.util.HashSet

class ElementStateHolder(
    val clickable: Boolean,
    val focusable: Boolean
) {

    var selected: Boolean = false
    val defaults: ValueHolder = ValueDefaults.DEFAULT
    val children: ArrayList<ValueHolder> = ArrayList()
    val listeners: HashSet<StateListener<*>> = HashSet()

    /**
     * Reads the selected parameter, not the property. Clickable is true if either flag is true,
     * and focusable is true when childClickable is.
     */
    fun createResult(
        childClickable: Boolean,
        selected: Boolean = false
    ): BeanOptions = BeanOptions(
        this.clickable || selected,
        this.focusable || childClickable
    )
}
