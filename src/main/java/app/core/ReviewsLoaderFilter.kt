/*
 * A list predicate that matches only ReviewsLoader items and ignores the list and index.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.reviews.ReviewsLoader

object ReviewsLoaderFilter : (ListItem, List<ListItem>, Int) -> Boolean {

    override fun invoke(item: ListItem, items: List<ListItem>, index: Int): Boolean =
        item is ReviewsLoader
}
