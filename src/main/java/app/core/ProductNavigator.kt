/*
 * Contract for product-related destinations. Each method returns a NavigationCommand instead of
 * navigating: gallery from a start index, cart, review creation, gold status, reviews and size
 * chart.
 */
package app.core

import ru.evsarix.evsarix.models.PhotoUiModel
import ru.evsarix.evsarix.models.product.ReviewItemVariant

interface ProductNavigator {

    fun imageGalleryDestination(startPosition: Int, photos: List<PhotoUiModel>): NavigationCommand

    fun cartDestination(): NavigationCommand

    fun createReviewCreation(variant: ReviewItemVariant): NavigationCommand

    fun goldStatusDestination(): NavigationCommand

    fun navigateToReviews(productId: Int, rating: Double?, variant: FavoriteProduct): NavigationCommand

    fun sizeChartDestination(sizeChartUrl: String): NavigationCommand
}
