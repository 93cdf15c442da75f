package app.core

import com.google.android.material.button.MaterialButton
import ru.evsarix.evsarix.R

abstract class ReviewsButtonItem : adapterModelFactory(R.layout.item_product_view_reviews) {

    var onReviewsClick: (() -> Unit)? = null

    override fun bind(view: Any) {
        // The bound view must be a MaterialButton; any other type throws ClassCastException.
        view as MaterialButton
        // Clicks within 500 ms of the previous one are ignored.
        view.setOnClickListener(
            SafeClickListener(500L, ReviewsClickHandler(this))
        )
    }
}
