package app.core

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemProductDividerBinding
import ru.evsarix.evsarix.databinding.ItemProductQuantityRestrictionBinding
import ru.evsarix.evsarix.databinding.ItemProductTakeGiftBinding

/** Gives a row built in code the list's width, as Epoxy's models of views do. */
private fun <V : View> V.matchingWidth() = apply { layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT) }

/** A line between rows: a small one is inset from the edges, a full one spans the width. */
class DividerModel : ProductListModel<DividerModel>(R.layout.item_product_divider) {
    /**
     * Small by default, so a divider that is never set is inset.
     */
    private var isSmall = true

    override val content get() = isSmall

    fun isSmall(isSmall: Boolean) = apply { this.isSmall = isSmall }

    override fun bind(view: View) {
        // 16 dp at both start and end when small, none when it spans the width.
        val margin = if (isSmall) dpToPx(16) else 0
        ItemProductDividerBinding.bind(view).root.setMarginsWithDefaults(start = margin, end = margin)
    }
}

/** A promotion item may be bought only in a limited number. */
class ProductQuantityRestrictionModel : ProductListModel<ProductQuantityRestrictionModel>(R.layout.item_product_quantity_restriction) {
    /**
     * Carries no data, so content adds nothing to equality.
     */
    override val content get() = null

    override fun bind(view: View) {
        ItemProductQuantityRestrictionBinding.bind(view).rootView.setText(R.string.product_quantity_restriction)
    }
}

/** A gold collection product needs gold status; a tap on "gold status" leads to it ([GoldWarningItem]). */
class ProductGoldCollectionRestrictionModel : GoldWarningItem() {
    fun onCloseClick(callback: () -> Unit) = apply { clickAction = callback }

    override fun id(key: CharSequence?): ProductGoldCollectionRestrictionModel = apply { super.id(key) }
}

/** A gift product is taken for a gold gift; the button works while gifts are left. */
class ProductTakeGiftActionModel : ProductListModel<ProductTakeGiftActionModel>(R.layout.item_product_take_gift) {
    /**
     * The button stays disabled until allowed is set.
     */
    private var allowed = false
    private var onTakeGiftClick: (() -> Unit)? = null

    override val content get() = allowed

    fun allowed(allowed: Boolean) = apply { this.allowed = allowed }
    fun onTakeGiftClick(callback: () -> Unit) = apply { onTakeGiftClick = callback }

    override fun bind(view: View) {
        val binding = ItemProductTakeGiftBinding.bind(view)
        binding.description.setText(
            if (allowed) R.string.product_take_gift_description else R.string.product_take_gift_unavailable
        )
        // A disabled button does not deliver taps, so the callback runs only when allowed.
        binding.takeGiftButton.isEnabled = allowed
        // The callback is read at tap time, so one set after bind still applies. With none set, a
        // tap does nothing.
        binding.takeGiftButton.setOnClickListener(SafeClickListener(500L) { onTakeGiftClick?.invoke() })
    }
}

/** Epoxy model of [ProductDescriptionView]: the product's description, folded under its title. */
class ProductDescriptionModel : ProductListModel<ProductDescriptionModel>(R.layout.item_product_description) {
    private var description = ""

    override val content get() = description

    fun set(description: String) = apply { this.description = description }

    /**
     * The view is built in code instead of inflated from the layout, then given the list's width.
     */
    override fun buildView(parent: ViewGroup): View = ProductDescriptionView(parent.context).matchingWidth()

    override fun bind(view: View) {
        (view as ProductDescriptionView).description = description
        view.binding.descriptionView.text = description
    }
}

/** Epoxy model of [ProductSpecificationsView]: a "name: value" line each, folded under their title. */
class ProductSpecificationsModel : ProductListModel<ProductSpecificationsModel>(R.layout.item_product_specifications) {
    private var specifications: List<Specification> = emptyList()

    override val content get() = specifications

    fun set(specifications: List<Specification>) = apply { this.specifications = specifications }

    override fun buildView(parent: ViewGroup): View = ProductSpecificationsView(parent.context).matchingWidth()

    override fun bind(view: View) {
        (view as ProductSpecificationsView).specifications = specifications
        // Example: specifications color/red and size/M show two lines, "color: red" and "size: M".
        // An empty list shows no text.
        view.binding.specFields.text = specifications.joinToString("\n") { "${it.name}: ${it.value}" }
    }
}

/** [ProductInfoModel] (of [ProductInfoView]) with the data the product list gives an information row. */
abstract class ProductSmallInfoBaseModel : ProductInfoModel() {

    /**
     * Only the title and icon are required. The three dropdown texts default to null.
     */
    data class ProductSmallInfoModelData(
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
        @StringRes val dropdownTitleRes: Int? = null,
        @StringRes val dropdownRes: Int? = null,
        @StringRes val singleDropdownRes: Int? = null,
    )
}

/** An information row (price guarantee, delivery, payment): its texts fold under the title. */
class ProductSmallInfoModel : ProductSmallInfoBaseModel() {
    fun set(data: ProductSmallInfoModelData) = apply {
        // Order differs: singleDropdownRes becomes subtitleRes and dropdownRes becomes contentRes.
        content = ProductInfoView.Content(data.titleRes, data.iconRes, data.dropdownTitleRes, data.singleDropdownRes, data.dropdownRes)
    }

    override fun id(key: CharSequence?): ProductSmallInfoModel = apply { super.id(key) }
}
