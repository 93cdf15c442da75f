package app.core

import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingItemDemoProductBinding

class OnboardingDemoProductBinder(
    val holder: BindingViewHolder<ListItemUiModel, OnboardingItemDemoProductBinding>
) : (List<ListItemUiModel>) -> Unit {
    override operator fun invoke(it: List<ListItemUiModel>) {
        // Loads from the holder's bound item; the list passed to invoke is never read.
        holder.binding.imageView.loadImageResourceWithFade(holder.item.image)
    }
}
