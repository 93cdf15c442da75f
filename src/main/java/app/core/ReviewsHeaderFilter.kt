/*
 * Predicate that matches list items that are ReviewsHeader instances; the list and position are
 * not used.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.reviews.ReviewsHeader

object ReviewsHeaderFilter : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        items: List<Any>,
        position: Int,
    ): Boolean = item is ReviewsHeader
}
