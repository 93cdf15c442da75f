/*
 * Binds an onboarding demo product by setting the image view to the item's image resource. The
 * payload list it receives is ignored.
 */
package app.core

import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingItemDemoProductBinding

class OnboardingDemoProductBinder(
    val holder: BindingViewHolder<OnboardingProduct, OnboardingItemDemoProductBinding>
) : (List<Any>) -> Unit {
    override operator fun invoke(it: List<Any>) {
        holder.binding.imageView.setImageResource(holder.item.imageRes)
    }
}
