/*
 * Builds the list delegates of the cart screen: gold-status hint, gift prompt, bought and gift
 * lines, totals footer with bonus slider, promotion previews, chosen promotion gifts and viewed
 * products. Each delegate's setup block runs once per created holder and wires listeners that read
 * the item at tap time. Its bind block runs on every bind. Actions leave through callbacks given
 * by the caller. The two carousels keep their scroll positions in maps owned by the caller.
 */
package app.core

import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.cart.CartGiftAvailable
import ru.evsarix.evsarix.data.model.ui.cart.CartLeftUntilGoldStatus
import ru.evsarix.evsarix.data.model.ui.cart.CartViewedProducts
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.PromotionPreviewSectionUiModel
import ru.evsarix.evsarix.databinding.ItemCartFooterBinding
import ru.evsarix.evsarix.databinding.ItemCartGiftAvailableBinding
import ru.evsarix.evsarix.databinding.ItemCartGiftBinding
import ru.evsarix.evsarix.databinding.ItemCartLeftUntilGoldStatusBinding
import ru.evsarix.evsarix.databinding.ItemCartProductBinding
import ru.evsarix.evsarix.databinding.ItemCartPromotionGiftBinding
import ru.evsarix.evsarix.databinding.ItemCartPromotionPreviewBinding
import ru.evsarix.evsarix.databinding.ItemCartViewedProductsBinding
import ru.evsarix.evsarix.models.cart.CartUiModel

/**
 * Formats the amount with formatAmount, passing false as the second argument, then appends a space
 * and the RUB symbol from currencySymbols.
 */
private fun rubles(amount: Int) = "${formatAmount(amount, false)} ${currencySymbols[Currency.RUB]}"

/** Colour and size of a variant, as one line. */
internal fun FavoriteProduct.specification(): String = listOfNotNull(color?.name, size).joinToString(", ")

/**
 * A cart line counts as limited when it is a special promotion item.
 */
fun PromoInfo.isLimited(): Boolean = isSpecialPromoProduct()

/**
 * The hint of how much is left until gold status; a tap opens the gold status page.
 */
fun cartBannerDelegate(clickAction: () -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<CartLeftUntilGoldStatus, ListItem, ItemCartLeftUntilGoldStatusBinding>({ inflater, parent ->
        ItemCartLeftUntilGoldStatusBinding.inflate(inflater, parent, false)
    }, on = CartLeftUntilGoldStatusFilter) {
        // A tap on the hint runs clickAction, and GoldStatusTextBinder fills the text on each
        // bind.
        binding.root.setOnClickListener(SafeClickListener(500L) { clickAction() })
        bind(GoldStatusTextBinder(this))
    }

/**
 * The user has gold gifts to take; the button leads to choosing one.
 */
fun cartGiftAvailableDelegate(chooseGiftClickCallback: () -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<CartGiftAvailable, ListItem, ItemCartGiftAvailableBinding>(ItemCartGiftAvailableInflater, on = CartGiftAvailablePredicate) {
        binding.buttonSelectGift.setOnClickListener(SafeClickListener(500L) { chooseGiftClickCallback() })
    }

/**
 * The cart lines: bought items with price and quantity picker, and gold gifts (one each, no
 * price). Both open the product on a tap and leave the cart by their remove button, which gives
 * the row's position.
 */
fun cartLineItemDelegates(
    onItemClick: (LineItemUiModel) -> Unit,
    onItemRemove: (Int) -> Unit,
    onLineItemQuantityChange: (LineItemUiModel, Int) -> Unit,
): List<AdapterDelegate<List<ListItem>>> = listOf(
    adapterDelegateViewBinding<LineItemUiModel, ListItem, ItemCartProductBinding>(
        { inflater, parent -> ItemCartProductBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is LineItemUiModel && !item.isGift }
    ) {
        // LineItemUiModel rows go to one of two layouts depending on isGift, so this block only
        // sees bought items.
        binding.root.setOnClickListener(SafeClickListener(500L) { onItemClick(item) })
        // The position is read when the button is tapped, so it is the row's place at that moment,
        // not at bind time.
        binding.removeButton.setOnClickListener(SafeClickListener(500L) { onItemRemove(bindingAdapterPosition) })
        binding.quantityPicker.setOnValueChangeListener(CartQuantityChangeListener(onLineItemQuantityChange, this))
        bind(CartProductBinder(this))
    },
    adapterDelegateViewBinding<LineItemUiModel, ListItem, ItemCartGiftBinding>(
        { inflater, parent -> ItemCartGiftBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is LineItemUiModel && item.isGift },
        block = CartGiftDelegate(onItemClick, onItemRemove, onLineItemQuantityChange)
    )
)

/**
 * The cart totals and the part paid from the bonus account, chosen with the slider between the
 * cart's minimum and maximum; the choice is sent when the slider is let go.
 */
fun cartFooterDelegate(onPayFromAccountChange: (Int) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<CartUiModel, ListItem, ItemCartFooterBinding>(CartFooterInflater) {
        // The slider's progress is an offset from minDiscount, so the amount shown and the amount
        // sent are both minDiscount plus progress.
        binding.seekBarAppliedDiscount.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the text, because the progress set in bind also calls
                // this with fromUser false. For example, minDiscount 100 and progress 150 show 250
                // rubles.
                if (fromUser) binding.layoutCartInfo.appliedDiscountText.text = rubles(item.minDiscount + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The chosen amount is sent once, when the drag ends, not on every step.
                onPayFromAccountChange(item.minDiscount + seekBar.progress)
            }
        })
        bind {
            binding.layoutCartInfo.quantityText.text = item.itemsQuantity.toString()
            binding.layoutCartInfo.lineItemsPriceText.text = rubles(item.lineItemsPrice)
            binding.layoutCartInfo.appliedDiscountText.text = rubles(item.appliedDiscount)
            // The slider shows only when there is a range to choose from, that is, when
            // maxDiscount is above minDiscount.
            binding.seekBarAppliedDiscount.setVisibilityWithDefaults(item.maxDiscount > item.minDiscount)
            // max is set before progress because SeekBar clamps progress to its current max. For
            // example, minDiscount 100, maxDiscount 600 and appliedDiscount 250 give max 500 and
            // progress 150.
            binding.seekBarAppliedDiscount.max = item.maxDiscount - item.minDiscount
            binding.seekBarAppliedDiscount.progress = item.appliedDiscount - item.minDiscount
            binding.textViewTotalPrice.text = rubles(item.totalPrice)
        }
    }

/**
 * The promotions the cart takes part in, as a row of round previews; a tap opens the promotion.
 */
fun cartPromotionsPreviewDelegate(
    onItemClick: (PromotionPreviewUiModel) -> Unit,
    scrollStates: HashMap<Int, Parcelable?>,
): AdapterDelegate<List<ListItem>> =
    adapterDelegateLayoutContainer<PromotionPreviewSectionUiModel, ListItem>(R.layout.item_cart_promotion_preview_section) {
        // Each holder gets its own inner adapter and horizontal layout manager, made once at
        // creation and reused across binds.
        val previews = DelegationAdapter(
            adapterDelegateViewBinding<PromotionPreviewUiModel, ListItem, ItemCartPromotionPreviewBinding>({ inflater, parent ->
                ItemCartPromotionPreviewBinding.inflate(inflater, parent, false)
            }) {
                // A tap on a preview passes its own PromotionPreviewUiModel.
                binding.root.setOnClickListener(SafeClickListener(500L) { onItemClick(item) })
                bind(CartPromotionPreviewBinder(this))
            }
        )
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = previews
        bind {
            // After the new previews are set, the saved scroll state for this section, if there is
            // one, is applied.
            previews.items = item.promotions
            scrollStates[item.sectionId]?.let(layoutManager::onRestoreInstanceState)
        }
        // On recycle, SaveScrollStateAction gets the same map, holder and layout manager that bind
        // restores from.
        onViewRecycled(SaveScrollStateAction(scrollStates, this, layoutManager))
    }

/**
 * A chosen promotion gift; its remove button gives it back.
 */
fun cartPromotionGiftDelegate(onItemRemove: (GiftLineItemUiModel) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<GiftLineItemUiModel, ListItem, ItemCartPromotionGiftBinding>({ inflater, parent ->
        ItemCartPromotionGiftBinding.inflate(inflater, parent, false)
    }, on = GiftLineItemPredicate) {
        val root = binding.root
        // Removal passes the whole gift item, not a position.
        root.findViewById<ImageButton>(R.id.imageViewRemove)!!.setOnClickListener(SafeClickListener(500L) { onItemRemove(item) })
        bind {
            root.findViewById<TextView>(R.id.textViewName)!!.text = item.gift.name
            root.findViewById<ImageView>(R.id.imageViewItem)!!.loadImage(item.gift.photoUrl)
            root.findViewById<ProgressBar>(R.id.progressBar)!!.setVisibilityWithDefaults(item.isLoading)
            // While a gift is loading, its spinner shows and the content dims to half opacity.
            root.findViewById<View>(R.id.constraintLayoutContent)!!.alpha = if (item.isLoading) 0.5f else 1f
        }
    }

/**
 * The recently viewed products, as a carousel.
 */
fun cartViewedProductsDelegate(
    onItemClick: (ItemUiModel) -> Unit,
    scrollStates: HashMap<Int, Parcelable>,
): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<CartViewedProducts, ListItem, ItemCartViewedProductsBinding>({ inflater, parent ->
        ItemCartViewedProductsBinding.inflate(inflater, parent, false)
    }, block = CartViewedProductsDelegate(onItemClick, scrollStates))
