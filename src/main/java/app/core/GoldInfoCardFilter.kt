/*
 * A predicate that accepts only GoldInfoCard items and ignores the list and position arguments.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCard

object GoldInfoCardFilter : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<*>, position: Int) = item is GoldInfoCard
}
