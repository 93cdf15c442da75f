/*
 * Shows the images passed in the navigation arguments in a pager that opens at the selected image,
 * and closes through the injected navigator when the close button is clicked. onPrepareViews fills
 * the adapter before computing the start page, because that page depends on the item count. It
 * then sets the page margin, adapter and current item, and attaches the indicator.
 */
package ru.evsarix.evsarix.ui.home.gallery

import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.MarginPageTransformer
import app.core.BaseScreenFragment
import app.core.GalleryAdapter
import app.core.ImageGalleryFragmentArgs
import app.core.PagerIndicatorBinder
import app.core.Releasable
import app.core.SafeClickListener
import app.core.ScopedLoaderViewModel
import app.core.fragmentScopedWithNavigator
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentImageGalleryBinding

class ImageGalleryFragment : BaseScreenFragment<ScopedLoaderViewModel>() {

  override val viewModel: ScopedLoaderViewModel by viewModel<ScopedLoaderViewModel>()
  private val binding by viewBinding(FragmentImageGalleryBinding::class.java, CreateMethod.BIND)
  private val navigator: Releasable by inject { fragmentScopedWithNavigator() }
  private val navArgs: ImageGalleryFragmentArgs by navArgs()

  private val adapter = GalleryAdapter()

  override fun onPrepareViews() {
    with(binding.buttonClose) {
      setOnClickListener(SafeClickListener(500L) {
        navigator.release()
      })
    }

    adapter.items = navArgs.images.toList()
    val margin = resources.getDimensionPixelSize(R.dimen.gallery_page_margin)

    // With more than one image the start position is shifted by a multiple of the item count
    val allItems = if (adapter.itemsSize > 1) (adapter.items.size * 100) else 0
    // With 3 images and selectedImage 1 the start page is 3 * 100 + 1 = 301; with a single image
    // it is just selectedImage.
    val itemPosition = allItems + navArgs.selectedImage
    with(binding) {
      viewPager.setPageTransformer(MarginPageTransformer(margin))
      viewPager.adapter = adapter
      // Passing false jumps straight to the start page instead of smooth-scrolling through every
      // page before it.
      viewPager.setCurrentItem(itemPosition, false)
      pagerIndicator.attachToPager(binding.viewPager, PagerIndicatorBinder())
    }
  }

  /**
   * Gives the base screen its layout, screen name and status bar settings.
   */
  override fun createConfiguration(): Configuration = Configuration(
      layoutId = R.layout.fragment_image_gallery,
      screenName = "image_gallery",
      statusBarColor = R.color.status_bar_light,
      lightStatusBar = true
  )
}
