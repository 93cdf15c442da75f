/*
 * Binds a purchase row: it loads the first photo, sets the name and spec, and shows either the
 * review button or the review group depending on whether the item is reviewed.
 */
package app.core

import ru.evsarix.evsarix.databinding.ItemPurchaseBinding

class PurchaseItemBinder(private val bindingHolder: BindingViewHolder<PurchaseItem, ItemPurchaseBinding>)
    : (List<Any>) -> Unit
{

    override fun invoke(list: List<Any>) {
        val item: PurchaseItem = bindingHolder.item as PurchaseItem
        bindingHolder.binding.productImage.loadImage(item.product.photos.firstOrNull()?.imageUrl)
        bindingHolder.binding.productNameView.text = item.product.name
        setProductSpec(this.bindingHolder.binding.productSpecView, item.product)
        this.bindingHolder.binding.createReviewButton.setVisibilityWithDefaults(!item.isReviewed())
        this.bindingHolder.binding.reviewGroup.setVisibilityWithDefaults(item.isReviewed())
        // Sets the review view only when a review is present. The payload list passed to invoke is
        // not used.
        item.review?.also { review ->
            this.bindingHolder.binding.reviewView.setReview(review)
        }
    }
}
