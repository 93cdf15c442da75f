package app.core

import ru.evsarix.evsarix.models.PhotoUiModel
import ru.evsarix.evsarix.models.product.ReviewItemVariant

/**
 * Each method returns a NavigationCommand describing the navigation step instead of performing it.
 */
interface ProductNavigator {

    fun updatePhotos(startPosition: Int, photos: List<PhotoUiModel>): NavigationCommand

    fun clearPhotos(): NavigationCommand

    fun showVariant(variant: ReviewItemVariant): NavigationCommand

    fun retry(): NavigationCommand

    fun submitRating(position: Int, rating: Double?, id: FavoriteProduct): NavigationCommand

    fun showMessage(message: String): NavigationCommand
}
