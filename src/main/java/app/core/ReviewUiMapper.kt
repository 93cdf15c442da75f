package app.core

import java.text.SimpleDateFormat
import java.util.Locale
import ru.evsarix.evsarix.network.evsarix.model.review.Review

/**
 * A server review as the review list shows it; liked state is filled in by [ReviewsMapper].
 */
fun Review.toReviewUi(): ReviewUiModel = ReviewUiModel(
    reviewId = id,
    itemVariantId = itemVariantId ?: 0,
    message = message,
    name = name,
    timestamp = SimpleDateFormat("dd.MM.yyyy", Locale("ru")).format(createdAt),
    pros = pros,
    cons = cons,
    rating = rating,
    likesCount = likesCount,
    isLiked = false,
    dividerEnabled = true
)
