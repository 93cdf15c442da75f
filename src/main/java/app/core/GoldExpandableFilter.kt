/*
 * A three-argument predicate that accepts an item only when it is a GoldExpandableQuestion,
 * ignoring the list and index.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.gold.GoldExpandableQuestion

class GoldExpandableFilter : Function3<Any?, List<Any?>, Int, Boolean> {

    override fun invoke(p1: Any?, p2: List<Any?>, p3: Int): Boolean {
        return p1 is GoldExpandableQuestion
    }

    companion object {
        val instance: GoldExpandableFilter = GoldExpandableFilter()
    }
}
