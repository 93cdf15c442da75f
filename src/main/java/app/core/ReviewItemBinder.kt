/*
 * Binds a review item to a ReviewView.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.view.ReviewView

abstract class ReviewItemBinder : ItemBinding<ReviewView>(R.layout.item_product_review) {
  lateinit var review: ReviewUiModel
  lateinit var callback: (Int) -> Unit
  /**
   * Both lateinit fields must be assigned before bind runs, or reading them throws.
   */
  override fun bind(view: ReviewView): Unit {
    view.onLikeClickCallback = this.callback
    view.setReview(this.review)
  }
}
