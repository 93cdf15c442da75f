package app.core

import ru.evsarix.evsarix.models.PhotoUiModel

/** A tap on a product photo: opens the gallery at that photo. */
class ProductImageNavigation(private val viewModel: ProductViewModel) : (Int, List<PhotoUiModel>) -> Unit {
    override fun invoke(position: Int, photos: List<PhotoUiModel>) {
        // Position is the tapped photo's index in photos, and the gallery opens there.
        viewModel.navigateTo(viewModel.navigator.imageGalleryDestination(position, photos))
    }
}
