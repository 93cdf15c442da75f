package app.core

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemProductDescriptionBinding
import ru.evsarix.evsarix.databinding.ItemProductDividerBinding
import ru.evsarix.evsarix.databinding.ItemProductInfoBinding
import ru.evsarix.evsarix.databinding.ItemProductQuantityRestrictionBinding
import ru.evsarix.evsarix.databinding.ItemProductSpecificationsBinding
import ru.evsarix.evsarix.databinding.ItemProductTakeGiftBinding
import ru.evsarix.evsarix.databinding.TextViewExpandableTitleBinding

/** Makes a tap on an expandable row's title show or hide [content]; it starts folded. */
private fun TextViewExpandableTitleBinding.bindExpandable(@StringRes title: Int, content: View) {
    textViewTitle.setText(title)
    content.setVisibilityWithDefaults(false)
    imageViewExpand.rotation = 0f
    root.setOnClickListener {
        val expand = content.visibility != View.VISIBLE
        content.setVisibilityWithDefaults(expand)
        imageViewExpand.rotation = if (expand) 180f else 0f
    }
}

/** A line between rows: a small one is inset from the edges, a full one spans the width. */
class DividerModel : ProductListModel<DividerModel>(R.layout.item_product_divider) {
    private var isSmall = true

    override val content get() = isSmall

    fun isSmall(isSmall: Boolean) = apply { this.isSmall = isSmall }

    override fun bind(view: View) {
        val margin = if (isSmall) dpToPx(16) else 0
        ItemProductDividerBinding.bind(view).root.setMarginsWithDefaults(start = margin, end = margin)
    }
}

/** A promotion item may be bought only in a limited number. */
class ProductQuantityRestrictionModel : ProductListModel<ProductQuantityRestrictionModel>(R.layout.item_product_quantity_restriction) {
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
        binding.takeGiftButton.isEnabled = allowed
        binding.takeGiftButton.setOnClickListener(SafeClickListener(500L) { onTakeGiftClick?.invoke() })
    }
}

/** The product's description, folded under its title. */
class ProductDescriptionModel : ProductListModel<ProductDescriptionModel>(R.layout.item_product_description) {
    private var description: String? = null

    override val content get() = description

    fun set(description: String) = apply { this.description = description }

    override fun bind(view: View) {
        val binding = ItemProductDescriptionBinding.bind(view)
        binding.descriptionView.text = description
        binding.titleLayout.bindExpandable(R.string.product_description_title, binding.descriptionView)
    }
}

/** The product's specifications, a "name: value" line each, folded under their title. */
class ProductSpecificationsModel : ProductListModel<ProductSpecificationsModel>(R.layout.item_product_specifications) {
    private var specifications: List<Specification> = emptyList()

    override val content get() = specifications

    fun set(specifications: List<Specification>) = apply { this.specifications = specifications }

    override fun bind(view: View) {
        val binding = ItemProductSpecificationsBinding.bind(view)
        binding.specFields.text = specifications.joinToString("\n") { "${it.name}: ${it.value}" }
        binding.titleLayout.bindExpandable(R.string.product_spec_fields_title, binding.specFields)
    }
}

/** An information row (price guarantee, delivery, payment) with its texts folded under the title. */
abstract class ProductSmallInfoBaseModel : ProductListModel<ProductSmallInfoModel>(R.layout.item_product_info) {

    data class ProductSmallInfoModelData(
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
        @StringRes val dropdownTitleRes: Int? = null,
        @StringRes val dropdownRes: Int? = null,
        @StringRes val singleDropdownRes: Int? = null,
    )
}

class ProductSmallInfoModel : ProductSmallInfoBaseModel() {
    private var data: ProductSmallInfoModelData? = null

    override val content get() = data

    fun set(data: ProductSmallInfoModelData) = apply { this.data = data }

    override fun bind(view: View) {
        val data = data ?: return
        val binding = ItemProductInfoBinding.bind(view)
        binding.imageView.setImageResource(data.iconRes)
        listOf(
            binding.infoTitleView to data.dropdownTitleRes,
            binding.contentView to data.dropdownRes,
            binding.subtitleView to data.singleDropdownRes,
        ).forEach { (textView, textRes) ->
            textView.setVisibilityWithDefaults(textRes != null)
            textRes?.let { textView.setText(it) }
        }
        binding.titleLayout.bindExpandable(data.titleRes, binding.contentLayout)
    }
}
