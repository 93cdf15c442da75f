/*
 * Turns each product-screen step into a NavigationCommand and packs its arguments into a bundle,
 * through generated Args or action classes where they exist and a plain key otherwise.
 */
package app.core

import androidx.core.os.bundleOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.PhotoUiModel
import ru.evsarix.evsarix.models.product.ReviewItemVariant
import ru.evsarix.evsarix.models.reviews.ReviewsProductData

/**
 * The product screen's navigation steps, as actions of the product destination or global actions.
 */
class ProductNavigatorImpl : ProductNavigator {

    /**
     * The photos are passed as an array because the gallery's arguments take one; startPosition
     * picks the first photo shown.
     */
    override fun imageGalleryDestination(startPosition: Int, photos: List<PhotoUiModel>): NavigationCommand =
        NavigationCommand.To(
            R.id.product_to_image_gallery,
            ImageGalleryFragmentArgs(photos.toTypedArray(), startPosition).toBundle(),
        )

    override fun cartDestination(): NavigationCommand = NavigationCommand.To(R.id.action_global_cart)

    /**
     * The variant is stored in the bundle under the key reviewRequest.
     */
    override fun createReviewCreation(variant: ReviewItemVariant): NavigationCommand =
        NavigationCommand.To(R.id.product_to_review, bundleOf("reviewRequest" to variant))

    override fun goldStatusDestination(): NavigationCommand = NavigationCommand.To(R.id.action_global_gold_status)

    /**
     * The variant is converted to a ReviewItemVariant; rating may be null and is passed on as it
     * is.
     */
    override fun navigateToReviews(productId: Int, rating: Double?, variant: FavoriteProduct): NavigationCommand =
        NavigationCommand.To(
            R.id.product_to_reviews,
            ReviewsFragmentArgs(ReviewsProductData(productId, rating, ReviewItemVariant.fromItemVariant(variant))).toBundle(),
        )

    /**
     * Built from the generated action class, which carries the chart's URL.
     */
    override fun sizeChartDestination(sizeChartUrl: String): NavigationCommand =
        ActionProductToSizeChart(sizeChartUrl).toNavigationCommand()
}
