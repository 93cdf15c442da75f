package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.PhotoUiModel
import ru.evsarix.evsarix.models.category.CategoryUiModel

/**
 * Navigation of the catalogue tab, built for one screen.
 */
class CategoriesNavigator(private val fragment: Fragment) : CategoryListener {

    /**
     * Back that the search field did not take: as a tab of home's pager, back to its first tab; else leave the
     * screen, or the app on the first one.
     */
    override fun onRetry() {
        // When shown as a tab, the screen's view sits directly in home's pager.
        val pager = fragment.view?.parent as? ViewPager
        when {
            pager != null && pager.currentItem != 0 -> pager.currentItem = 0
            // popBackStack returns false when nothing is left to pop, so the activity closes
            // instead.
            !fragment.findNavController().popBackStack() -> fragment.requireActivity().finish()
        }
    }

    override fun onCategorySelected(category: CategoryUiModel) =
        fragment.findNavController().navigate(CategoriesToCategory(category))

    /**
     * Taps by position are ignored here.
     */
    override fun onItemSelected(position: Int) = Unit

    override fun showImage(image: String) =
        fragment.findNavController().navigate(R.id.image_gallery, ImageGalleryFragmentArgs(arrayOf(PhotoUiModel(image))).toBundle())
}
