/*
 * Binds a brand row in onboarding by loading the holder's current item image into its image view.
 */
package app.core

import android.widget.ImageView
import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingItemBrandBinding

class BrandLogoBinder(
	private val holder: BindingViewHolder<BrandItem, OnboardingItemBrandBinding>,
) : (List<BrandItem>) -> Unit {
	/**
	 * The items list is not read; only holder.item decides the image.
	 */
	override fun invoke(items: List<BrandItem>) {
		val imageView: ImageView = holder.binding.imageView
		imageView.loadImage(
			holder.item.imageRes
		)
	}
}
