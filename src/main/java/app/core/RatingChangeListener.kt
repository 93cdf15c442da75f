package app.core

import android.widget.RatingBar
import kotlin.math.ceil

/** A review's rating is a whole number of stars: a touch between stars rounds up to the next one. */
object RatingChangeListener : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // fromUser guards against re-entry, since setting the rating here calls back with fromUser
        // false: 3.5 becomes 4.0, while 4.0 is left alone.
        if (fromUser && rating != ceil(rating)) ratingBar.rating = ceil(rating)
    }
}
