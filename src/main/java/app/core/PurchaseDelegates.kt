package app.core

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.purchase.PurchaseCreateReviewBanner
import ru.evsarix.evsarix.databinding.ItemEmptyListBinding
import ru.evsarix.evsarix.databinding.ItemPurchaseBinding
import ru.evsarix.evsarix.databinding.ItemPurchaseCreateReviewBannerBinding

/**
 * A purchase: the product (its page opens on a tap), the button to review it or the user's
 * review, and the link to the product's reviews.
 */
fun purchaseDelegate(
    onViewProductClickCallback: (PurchaseItem) -> Unit,
    onCreateReviewClickCallback: (PurchaseItem) -> Unit,
    onViewReviewsClickCallback: (PurchaseItem) -> Unit
): AdapterDelegate<List<ListItem>> = adapterDelegateViewBinding<PurchaseItem, ListItem, ItemPurchaseBinding>(
    { inflater, parent -> ItemPurchaseBinding.inflate(inflater, parent, false) }
) {
    // The item is read when the click happens, so a recycled holder reports the item bound at that
    // moment.
    binding.root.setOnClickListener(SafeClickListener(500L) { onViewProductClickCallback(item) })
    binding.createReviewButton.setOnClickListener(SafeClickListener(500L) { onCreateReviewClickCallback(item) })
    binding.reviewsButton.setOnClickListener(SafeClickListener(500L) { onViewReviewsClickCallback(item) })
    // The rest of the row is bound by PurchaseItemBinder.
    bind(PurchaseItemBinder(this))
}

/** The banner above the purchases that asks for reviews of the unreviewed ones. */
fun reviewDelegate(): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<PurchaseCreateReviewBanner, ListItem, ItemPurchaseCreateReviewBannerBinding>(
        { inflater, parent -> ItemPurchaseCreateReviewBannerBinding.inflate(inflater, parent, false) }
    ) {
        // The banner's texts are fixed, so they are set once when the holder is created, with no
        // bind step.
        binding.root.findViewById<TextView>(R.id.textViewTitle)!!.setText(R.string.purchases_review_banner_title)
        binding.root.findViewById<TextView>(R.id.textViewSubtitle)!!.setText(R.string.purchases_review_banner_subtitle)
    }

/** The empty state of a list (its title only when it has one), its button running [clickAction]. */
fun emptyListDelegate(clickAction: () -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<EmptyListItem, ListItem, ItemEmptyListBinding>(
        { inflater, parent -> ItemEmptyListBinding.inflate(inflater, parent, false) }
    ) {
        binding.buttonAction.setOnClickListener(SafeClickListener(500L) { clickAction() })
        bind {
            binding.imageView.setImageResource(item.imageResId)
            // A literal title wins over the resource; with neither, the title view is hidden.
            val title = item.title ?: item.titleResId?.let(context::getString)
            binding.textViewTitle.text = title
            binding.textViewTitle.setVisibilityWithDefaults(title != null)
            binding.textViewDescription.setText(item.textResId)
            // Description and button text always come from resources.
            binding.buttonAction.setText(item.buttonTextResId)
        }
    }

/** The variant's colour and size, as the product rows show them. */
fun setProductSpec(textView: TextView, product: FavoriteProduct) {
    textView.text = product.specification()
}
