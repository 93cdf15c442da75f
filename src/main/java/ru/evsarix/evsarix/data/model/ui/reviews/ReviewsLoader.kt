/*
 * A single loader row for a reviews list, with one fixed id.
 */
package ru.evsarix.evsarix.data.model.ui.reviews

import app.core.ListItem

object ReviewsLoader : ListItem {

    private const val ID = "ITEM_REVIEW_LOADER"

    override fun getId(): Any = ID
}
