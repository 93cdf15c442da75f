package app.core

import com.google.android.material.button.MaterialButton
import ru.evsarix.evsarix.R

abstract class ReviewsButtonItem : ItemBinding<MaterialButton>(R.layout.item_product_view_reviews) {

    var onReviewsClick: (() -> Unit)? = null

    override fun bind(view: MaterialButton) {
        // The bound view must be a MaterialButton; any other type throws ClassCastException.
        // Clicks within 500 ms of the previous one are ignored.
        view.setOnClickListener(
            SafeClickListener(500L) { onReviewsClick?.invoke() }
        )
    }
}
