/*
 * Binds the reviews header: it shows reviewCount as text and forwards taps on reviewsView to
 * onReviewsClick through SafeClickListener with a 500L setting.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemProductReviewsHeaderBinding

/**
 * Отображение кол-ва отзывов
 */
internal abstract class ReviewHeaderItem :
    ViewBindingModel<ItemProductReviewsHeaderBinding>(R.layout.item_product_reviews_header) {

    /**
     * Defaults to 0, which is shown as "0" if never set.
     */
    var reviewCount: Int = 0
    /**
     * Read only when the tap happens, so it must be assigned before the first tap, not only before
     * binding.
     */
    lateinit var onReviewsClick: () -> Unit

    override fun bindView(viewBinding: ItemProductReviewsHeaderBinding) = with(viewBinding) {
        reviewsView.setOnClickListener(SafeClickListener(500L) {
            onReviewsClick()
        })
        reviewsCountView.text = reviewCount.toString()
    }
}
