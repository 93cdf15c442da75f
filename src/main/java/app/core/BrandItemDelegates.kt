/*
 * The parts of the adapterdelegates4 view-binding delegate that draws BrandItem logos, and a
 * function that joins them. BrandItemDelegate takes the parts in the order binding, predicate,
 * binder, inflater provider. It hands them to adapterDelegateViewBinding as binding, predicate,
 * inflater provider, binder.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingItemBrandBinding

/**
 * The parts of the brand logo delegate: its binding, which items it takes, how it binds one and
 * the inflater it uses.
 */
object BrandItemFactory : (LayoutInflater, ViewGroup) -> OnboardingItemBrandBinding {
    /**
     * Built with attachToRoot false, because the RecyclerView attaches the view itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        OnboardingItemBrandBinding.inflate(inflater, parent, false)
}

/**
 * True only for a BrandItem, so this delegate draws only logos.
 */
object DiffPredicate : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is BrandItem
}

object BrandItemBinder : (AdapterDelegateViewBindingViewHolder<BrandItem, OnboardingItemBrandBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BrandItem, OnboardingItemBrandBinding>) {
        // bind registers a block that runs on each bind and sets the image from the current item's
        // drawable resource.
        holder.bind { holder.binding.imageView.setImageResource(holder.item.imageRes) }
    }
}

object BrandItemDiff : (ViewGroup) -> LayoutInflater {
    /**
     * Gives the inflater of the parent's context.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

/**
 * The adapter delegate that draws [BrandItem]s with the parts above.
 */
@Suppress("FunctionName")
fun BrandItemDelegate(
    binding: (LayoutInflater, ViewGroup) -> OnboardingItemBrandBinding,
    on: (ListItem, List<ListItem>, Int) -> Boolean,
    block: (AdapterDelegateViewBindingViewHolder<BrandItem, OnboardingItemBrandBinding>) -> Unit,
    layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<BrandItem, ListItem, OnboardingItemBrandBinding>(binding, on, layoutInflater, block)
