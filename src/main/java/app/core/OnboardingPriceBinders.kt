/*
 * Builds the demo-product list and the price panel of the onboarding price screen. ProductType,
 * ProductLayout, ProductBinder and ProductHolderFactory match, in that order of meaning, the four
 * function parameters of TypedAdapterDelegate, which hands them to adapterDelegateViewBinding to
 * make a delegate for OnboardingProduct items. ProductDetailsBinder writes the prices into the
 * panel's text views, and ScaleTransformer sizes each carousel item by its distance from the
 * centre.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
import kotlin.math.abs
import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingItemDemoProductBinding
import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingLayoutPriceDetailsBinding

/**
 * An adapter delegate for items of type [I]: which items it takes, its binding, how it binds one
 * and the inflater it uses.
 */
@Suppress("FunctionName")
inline fun <reified I : ListItem, V : ViewBinding> TypedAdapterDelegate(
    noinline on: (ListItem, List<ListItem>, Int) -> Boolean,
    noinline binding: (LayoutInflater, ViewGroup) -> V,
    noinline block: (AdapterDelegateViewBindingViewHolder<I, V>) -> Unit,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<ListItem>> = adapterDelegateViewBinding<I, ListItem, V>(binding, on, layoutInflater, block)

/**
 * Chooses the items this delegate takes: only OnboardingProduct, whatever the list or position.
 */
object ProductType : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is OnboardingProduct
}

/**
 * Inflates with attachToRoot false, because the RecyclerView adds the item view to the parent
 * itself.
 */
object ProductLayout : (LayoutInflater, ViewGroup) -> OnboardingItemDemoProductBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        OnboardingItemDemoProductBinding.inflate(inflater, parent, false)
}

/**
 * Hands holder.bind a binder built around the holder, and the delegate runs that binder for each
 * item it binds.
 */
object ProductBinder : (AdapterDelegateViewBindingViewHolder<OnboardingProduct, OnboardingItemDemoProductBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OnboardingProduct, OnboardingItemDemoProductBinding>) {
        holder.bind(OnboardingDemoProductBinder(holder))
    }
}

/**
 * Takes the inflater from the parent's context, so the item is inflated with the parent's theme.
 */
object ProductHolderFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

/**
 * Fills the price panel: the full price, the price the seek bar stands on and the discount between
 * them.
 */
object ProductDetailsBinder {

    /**
     * Maps a product onto the slider state: price stays price, the discounted price becomes
     * progress and the full price becomes max.
     */
    fun bind(binding: OnboardingLayoutPriceDetailsBinding, details: ProductDetails) =
        bind(binding, SliderState(details.price, details.progress, details.max))

    /**
     * The discount line is progress minus price, with the true flag asking for a sign: price 10000
     * with progress 7500 gives -2500.
     */
    fun bind(binding: OnboardingLayoutPriceDetailsBinding, state: SliderState) {
        val symbol = currencySymbols[Currency.RUB]
        binding.textViewPrice.text = "${formatAmount(state.price, false)} $symbol"
        binding.textViewPriceTotal.text = "${formatAmount(state.progress, false)} $symbol"
        binding.textViewDiscount.text = "${formatAmount(state.progress - state.price, true)} $symbol"
    }
}

/**
 * Shrinks the carousel's side products and moves them [offset] pixels towards the centre.
 */
class ScaleTransformer(private val offset: Int) : DiscreteScrollItemTransformer {
    override fun transformItem(item: View, position: Float) {
        // Closeness is 1 at the centre (position 0) and 0 from one position away on either side;
        // position -0.5 gives 0.5.
        val closeness = 1f - abs(position).coerceAtMost(1f)
        // The scale runs from 0.8 for side items up to 1 at the centre; position 0.5 gives 0.9.
        val scale = 0.8f + 0.2f * closeness
        item.scaleX = scale
        item.scaleY = scale
        // Shifts the item against its position: an item at position 1 moves offset pixels left,
        // and one at -1 moves offset pixels right.
        item.translationX = -position * offset
    }
}
