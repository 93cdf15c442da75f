/*
 * A single banner list item; being an object, it always has the same id.
 */
package ru.evsarix.evsarix.data.model.ui.purchase

import app.core.ListItem

object PurchaseCreateReviewBanner : ListItem {
    override fun getId(): Any = "ITEM_PURCHASE_CREATE_REVIEW_BANNER"
}
