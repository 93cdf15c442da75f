package app.core

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.R

/**
 * Opens the screens that the home feed leads to, through the navigation of [fragment].
 */
class ItemsRepository(private val fragment: Fragment) {

    fun openItem(productId: Int) {
        fragment.findNavController().navigate(HomeToProduct(productId))
    }

    fun openBrand(brandId: Int) {
        // Navigates by destination id, so the bundle key must be the brand screen's argument name.
        fragment.findNavController().navigate(R.id.brand, bundleOf("brandId" to brandId))
    }

    fun openSection(section: SectionUiModel) {
        // The second argument is true only when the section has an image.
        fragment.findNavController().navigate(ActionGlobalSection(section.id, section.imageUrl != null))
    }
}
