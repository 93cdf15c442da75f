/*
 * Delegate match test that is true only for HomeCollection items; list and position are ignored.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.home.HomeCollection

object HomeCollectionPredicate : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int) = item is HomeCollection
}
