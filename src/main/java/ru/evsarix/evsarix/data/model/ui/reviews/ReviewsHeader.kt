/*
 * A header row for a reviews list that holds the variant, the review state and a nullable rating.
 */
package ru.evsarix.evsarix.data.model.ui.reviews

import app.core.ListItem
import app.core.ReviewState
import ru.evsarix.evsarix.models.product.ReviewItemVariant

data class ReviewsHeader(
    val reviewItemVariant: ReviewItemVariant,
    val reviewState: ReviewState,
    val rating: Double?
) : ListItem {

    companion object {

        private const val ID = "ITEM_REVIEWS_HEADER"
    }

    /**
     * Every instance reports the same fixed id.
     */
    override fun getId(): Any = ID
}
