/*
 * Epoxy models for the top of the product screen: photos, title, price and variant pickers. Each
 * model takes its data through chainable setters and uses equals and hashCode to decide whether
 * Epoxy must bind the row again. The models built on ProductListModel list their displayed values
 * in content; the others extend equality over their own fields. Click callbacks stay out of
 * equality, so a new lambda on its own doesn't rebind a row.
 */
package app.core

import android.view.View
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.product.ProductSizeChart
import ru.evsarix.evsarix.databinding.ItemProductImagesBinding
import ru.evsarix.evsarix.databinding.ItemProductTitleHeaderBinding
import ru.evsarix.evsarix.models.PhotoUiModel

/** The selected variant's photos, paged, with its promotion label. */
class FavoriteProductImagesModel : ProductListModel<FavoriteProductImagesModel>(R.layout.item_product_images) {
    private var variant: FavoriteProduct? = null
    private var hideQuantityLabel = false
    private var onProductImageClick: ((Int, List<PhotoUiModel>) -> Unit)? = null

    /**
     * A change in the variant's id, photos or promotion, or in the stock flag, makes the model
     * unequal and rebinds it; changes to other variant fields don't.
     */
    override val content get() = listOf(variant?.variantId, variant?.photos, variant?.promoType, hideQuantityLabel)

    fun set(variant: FavoriteProduct) = apply { this.variant = variant }
    fun inStock(hideQuantityLabel: Boolean) = apply { this.hideQuantityLabel = hideQuantityLabel }
    fun onProductImageClick(callback: (Int, List<PhotoUiModel>) -> Unit) = apply { onProductImageClick = callback }

    override fun bind(view: View) {
        // Without a variant, the row is left as it was last bound.
        val variant = variant ?: return
        val binding = ItemProductImagesBinding.bind(view)
        // A fresh adapter is made on each bind, so the pager shows exactly this variant's photos
        // and uses the current click callback.
        binding.viewPager.adapter = PhotoPagerAdapterFactory().apply {
            photos.addAll(variant.photos)
            onPhotoClickListener = onProductImageClick
        }
        // The label is shown only for an active promotion, and its text is set only then.
        binding.labelView.setVisibilityWithDefaults(variant.isPromoActive())
        if (variant.isPromoActive()) binding.labelView.setText(variant.promoTypeString)
    }
}

/** The product's name and its brand's logo. */
class ProductTitleModel : ProductListModel<ProductTitleModel>(R.layout.item_product_title_header) {
    private var name: String? = null
    private var brandLogoUrl: String? = null

    override val content get() = listOf(name, brandLogoUrl)

    fun name(name: String) = apply { this.name = name }
    fun brandLogoUrl(brandLogoUrl: String) = apply { this.brandLogoUrl = brandLogoUrl }

    override fun bind(view: View) {
        val binding = ItemProductTitleHeaderBinding.bind(view)
        binding.productName.text = name
        binding.brandLogo.loadImage(brandLogoUrl)
    }
}

/** Epoxy model of [ProductPriceItem]: bound again when its variant changes. */
class ProductPriceModel : ProductPriceItem() {
    fun set(variant: FavoriteProduct) = apply { this.variant = variant }

    /**
     * Overridden so that the setter chain keeps this subclass's type after id().
     */
    override fun id(key: CharSequence?): ProductPriceModel = apply { super.id(key) }

    override fun equals(other: Any?): Boolean = other is ProductPriceModel && super.equals(other) && other.variant == variant

    /**
     * Combined as 31 × parent hash + variant hash, which matches equals, since equals also
     * compares the variant.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + variant.hashCode()
}

/** Epoxy model of [ProductVariantsItem]: bound again when its variants, selection or chart change. */
class ProductVariantsModel : ProductVariantsItem() {
    /**
     * These values decide equality; the size-chart and variant-select callbacks are left out.
     */
    private val content get() = listOf(colorVariants, sizeVariants, selectedVariant, sizeChart)

    fun colorVariants(variants: List<FavoriteProduct>) = apply { colorVariants = variants }
    fun sizeVariants(variants: List<FavoriteProduct>) = apply { sizeVariants = variants }
    fun selectedVariant(variant: FavoriteProduct) = apply { selectedVariant = variant }
    fun sizeChart(sizeChart: ProductSizeChart) = apply { this.sizeChart = sizeChart }
    fun onSizeChartClick(callback: (String) -> Unit) = apply { sizeChartClickAction = callback }
    fun onVariantSelectClick(callback: (FavoriteProduct) -> Unit) = apply { variantSelectAction = callback }

    override fun id(key: CharSequence?): ProductVariantsModel = apply { super.id(key) }

    override fun equals(other: Any?): Boolean = other is ProductVariantsModel && super.equals(other) && other.content == content

    override fun hashCode(): Int = 31 * super.hashCode() + content.hashCode()
}
