/*
 * Supplies the parts the gold status page's adapter delegates are built from: predicates that
 * choose a row by the item's type, and initializer blocks or callable classes that find views once
 * per holder and register a bind block. Click listeners are set once per holder and read the
 * holder's current item when they fire. The gifts row and the collection row each build a nested
 * horizontal list and give it new items on every bind. Taking a gift goes through the fragment's
 * view model, while the support button navigates through its own NavController.
 */
package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.gold.GoldExpandableQuestion
import ru.evsarix.evsarix.data.model.ui.gold.GoldGifts
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfo
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCard
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCardFlat
import ru.evsarix.evsarix.data.model.ui.gold.GoldStatusAdvantages
import ru.evsarix.evsarix.data.model.ui.gold.GoldStatusSupport
import ru.evsarix.evsarix.data.model.ui.gold.GoldTitle
import ru.evsarix.evsarix.models.home.CollectionUiModel
import ru.evsarix.evsarix.ui.profile.gold.GoldStatusFragment

/**
 * The rows of the gold status page (adapterdelegates4 layout-container DSL): each predicate picks
 * its item type, each block binds its layout.
 */
object GoldDelegates {
    /** Opening or closing an answer of the FAQ animates the list. */
    val expandTransition = AutoTransition().apply { duration = 200 }
}

/**
 * Binding of a full info card goes to a GoldInfoCardBinder that is created once per holder.
 */
val ContainerLayoutInit: AdapterViewHolder<GoldInfoCard>.() -> Unit = { bind(GoldInfoCardBinder(this)) }

/**
 * Every predicate ignores the list and position arguments; only the item's runtime type decides
 * the row.
 */
val InfoCardPredicate = { item: Any?, _: List<Any?>, _: Int -> item is GoldInfoCardFlat }

val InfoCardInitializer: AdapterViewHolder<GoldInfoCardFlat>.() -> Unit = {
    bind {
        findViewById<ImageView>(R.id.imageViewGoldInfoCardFlat).setImageResource(item.imageResId)
        findViewById<TextView>(R.id.textViewGoldInfoCardFlat).setText(item.textResId)
        findViewById<TextView>(R.id.textViewGoldInfoCardFlatTitle).apply {
            // A null title resource hides the title view; otherwise its text is set from the
            // resource.
            setVisibilityWithDefaults(item.titleResId != null)
            item.titleResId?.let(::setText)
        }
        // The last card of a group shows no divider below it.
        findViewById<View>(R.id.dividerGoldInfoCardFlat).setVisibilityWithDefaults(!item.isLast)
    }
}

/**
 * The layout's root view must itself be the TextView, because any other root fails this cast.
 */
val GoldTitleInitializer: AdapterViewHolder<GoldTitle>.() -> Unit = {
    bind { (itemView as TextView).setText(item.titleResId) }
}

/** The advantages card shows its own items in the nested list. */
class AdvantagesBinder(
    private val adapter: DelegationAdapter,
    private val holder: AdapterViewHolder<GoldStatusAdvantages>
) : (List<Any>) -> Unit {
    /**
     * On each bind, the nested adapter's items are replaced with the card's own list.
     */
    override fun invoke(payloads: List<Any>) = adapter.setItems(holder.item.items)
}

val GoldAdvantagesPredicate = { item: Any?, _: List<Any?>, _: Int -> item is GoldStatusAdvantages }

/** Taking a gift of the list goes to the view model, which puts it into the cart. */
class GoldTakeGiftClick(private val fragment: GoldStatusFragment) : (GoldGift) -> Unit {
    /**
     * Forwards the tapped gift to the fragment's view model.
     */
    override fun invoke(gift: GoldGift) = fragment.viewModel.takeGift(gift)
}

/** The gifts card: a horizontal list of the gold gifts, each with its take button. */
class GoldGiftsCallback(private val onTakeGift: (GoldGift) -> Unit) : (AdapterViewHolder<GoldGifts>) -> Unit {
    override fun invoke(holder: AdapterViewHolder<GoldGifts>) = with(holder) {
        // The nested adapter is made once per holder rather than on each bind, so a recycled row
        // keeps its list and only swaps the items.
        val adapter = DelegationAdapter(
            adapterDelegateLayoutContainer<GiftItem, ListItem>(R.layout.item_gift) {
                // The listener is registered once and reads item when tapped, so it acts on
                // whichever gift is bound at that moment.
                findViewById<View>(R.id.buttonTakeGift).setOnClickListener(SafeClickListener(500L) { onTakeGift(item.gift) })
                bind {
                    findViewById<TextView>(R.id.textViewGiftName).text = item.gift.name
                    findViewById<ImageView>(R.id.imageViewGift).loadImage(item.gift.imageUrl)
                    findViewById<ImageView>(R.id.imageViewGiftBrandLogo).loadImage(item.gift.brandLogoUrl)
                    // An out-of-stock gift keeps its row, but its take button is disabled.
                    findViewById<View>(R.id.buttonTakeGift).isEnabled = item.gift.available
                }
            }
        )
        findViewById<RecyclerView>(R.id.recyclerViewGifts).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        // Each gift is wrapped so the nested list gets ListItems that use the gift id as their
        // identity.
        bind { adapter.setItems(item.gifts.map(::GiftItem)) }
    }

    private data class GiftItem(val gift: GoldGift) : ListItem {
        override fun getId(): Any = gift.id
    }
}

val GoldInfoPredicate = { item: Any?, _: List<Any?>, _: Int -> item is GoldInfo }

val GoldInfoBinder: AdapterViewHolder<GoldInfo>.() -> Unit = {
    bind { findViewById<TextView>(R.id.textViewGoldStatusInfo).setText(item.textResId) }
}

val GoldCollectionPredicate = { item: Any?, _: List<Any?>, _: Int -> item is CollectionUiModel }

/** A gold collection: its name and brand, its products, and the link to the whole collection. */
class GoldCollectionCallbacks(
    private val onItemClick: (ItemUiModel) -> Unit,
    private val onCollectionClick: (CollectionUiModel) -> Unit
) : (AdapterViewHolder<CollectionUiModel>) -> Unit {
    override fun invoke(holder: AdapterViewHolder<CollectionUiModel>) = with(holder) {
        // Products use the shared product delegate, and taps on them go to onItemClick.
        val adapter = ListDelegationAdapter<List<ListItem>>(productAdapterDelegate(context, onItemClick))
        findViewById<RecyclerView>(R.id.recyclerViewGoldCollectionItems).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        findViewById<View>(R.id.textViewGoldCollectionMore).setOnClickListener(SafeClickListener(500L) { onCollectionClick(item) })
        bind {
            findViewById<TextView>(R.id.textViewGoldCollectionName).text = item.name
            findViewById<ImageView>(R.id.imageViewGoldCollectionLogo).loadImage(item.brand.logoThumbUrl)
            adapter.setItems(item.items)
            // ListDelegationAdapter.setItems only stores the list and does not notify the adapter,
            // so a full refresh follows.
            adapter.notifyDataSetChanged()
        }
    }
}

/**
 * The header listener is attached once per holder; the expanded state lives in the item, and each
 * bind shows that state.
 */
val GoldQuestionBinder: AdapterViewHolder<GoldExpandableQuestion>.() -> Unit = {
    findViewById<View>(R.id.layoutHeader).setOnClickListener(GoldQuestionToggleListener(this))
    bind {
        findViewById<TextView>(R.id.textViewGoldStatusQuestion).setText(item.questionResId)
        findViewById<TextView>(R.id.textViewGoldStatusAnswer).apply {
            setText(item.answerResId)
            setVisibilityWithDefaults(item.isExpanded)
        }
        // An expanded answer shows the minus icon and a collapsed one shows the plus.
        findViewById<ImageView>(R.id.imageViewToggle).setImageResource(if (item.isExpanded) R.drawable.ic_minus else R.drawable.ic_plus)
        // The last question shows no divider below it.
        findViewById<View>(R.id.viewGoldStatusFaqDivider).setVisibilityWithDefaults(!item.isLast)
    }
}

val GoldSupportPredicate = { item: Any?, _: List<Any?>, _: Int -> item is GoldStatusSupport }

/** The support row opens the support page in the in-app web view. */
val GoldSupportBinder: AdapterViewHolder<GoldStatusSupport>.() -> Unit = {
    findViewById<View>(R.id.buttonSupport).setOnClickListener { view ->
        view.findNavController().navigate(ActionGlobalWebViewActivity(ServerSettings.backendUrl + "pages/support"))
    }
}
