package app.core

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.common.recycler_view.databinding.ItemCategoryHeaderBinding
import ru.evsarix.evsarix.data.model.ui.promotions.PromoConditionUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.PromoGiftUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.PromotionHeader

/**
 * A section title.
 */
fun categoryDelegate(): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<CategoryHeaderItem, ListItem, ItemCategoryHeaderBinding>(
        { inflater, parent -> ItemCategoryHeaderBinding.inflate(inflater, parent, false) },
        block = HeaderBindingInitializer
    )

/**
 * The promotion's name at the top of its sheet.
 */
@Suppress("FunctionName")
fun PromotionHeaderDelegate(@LayoutRes layout: Int): AdapterDelegate<List<ListItem>> =
    adapterDelegateLayoutContainer<PromotionHeader, ListItem>(layout) {
        // The header's binding lives in PromotionHeaderBinder.
        bind(PromotionHeaderBinder(this))
    }

/**
 * A condition of the promotion with the cart's progress towards it.
 */
@Suppress("FunctionName")
fun GiftCardDelegate(@LayoutRes layout: Int): AdapterDelegate<List<ListItem>> =
    adapterDelegateLayoutContainer<PromoConditionUiModel, ListItem>(layout) {
        // The views are looked up once per holder, not on every bind.
        val name = findViewById<TextView>(R.id.textViewPromoConditionName)
        val progress = findViewById<TextView>(R.id.textViewPromoCondition)
        val progressBar = findViewById<ProgressBar>(R.id.progressBaePromoCondition)
        bind {
            name.text = item.description
            // The current value is capped at the target, so 7 of a target of 5 shows "5 / 5".
            progress.text = "${item.currentValue.coerceAtMost(item.value)} / ${item.value}"
            progressBar.max = 100
            // Completion is a percentage out of max 100; anything over 100, say 130, shows as a
            // full bar.
            progressBar.progress = item.completion.coerceAtMost(100)
        }
    }

/**
 * A gift to choose; choosing one unchooses the others.
 */
@Suppress("FunctionName")
fun GiftDelegate(@LayoutRes layout: Int, onGiftSelected: (PromoGiftUiModel) -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateLayoutContainer<PromoGiftUiModel, ListItem>(layout, on = PromoGiftFilter) {
        bind(PromoGiftBinder(this, onGiftSelected))
    }

enum class PromoGiftPayload {
    CheckedChanged
}

/**
 * Passes the gift of the row on when its radio button gets checked.
 */
class PromoGiftCheckedListener(
    private val onPromoGiftChecked: (PromoGiftUiModel) -> Unit,
    private val viewHolder: AdapterViewHolder<PromoGiftUiModel>
) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: android.widget.CompoundButton, isChecked: Boolean) {
        // Unchecking is ignored; only the newly checked gift is passed on.
        if (isChecked) onPromoGiftChecked(viewHolder.item)
    }
}

/**
 * The footer button sends the chosen gift.
 */
class PromotionFooterClickAction(private val fragment: PromotionBottomSheetDialog) : (View) -> Unit {
    /**
     * Does nothing unless an enabled gift is chosen.
     */
    override fun invoke(view: View) = fragment.viewModel.selectGift()
}

/**
 * Keeps the sheet's list clear of the footer pinned below it.
 */
class FooterPositionUpdater(private val coordinator: View?, private val footer: View) : Runnable {
    override fun run() {
        // The height is read when this runs; before the footer's layout it is 0 and adds no
        // padding. With no coordinator nothing changes.
        coordinator?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, footer.height) }
    }
}
