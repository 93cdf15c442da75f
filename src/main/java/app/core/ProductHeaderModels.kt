package app.core

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.product.ProductSizeChart
import ru.evsarix.evsarix.databinding.ImageViewItemVariantColorBinding
import ru.evsarix.evsarix.databinding.ItemProductImagesBinding
import ru.evsarix.evsarix.databinding.ItemProductTitleHeaderBinding
import ru.evsarix.evsarix.databinding.ItemProductVariantsBinding
import ru.evsarix.evsarix.databinding.TextViewItemVariantSizeBinding
import ru.evsarix.evsarix.models.PhotoUiModel

/** The selected variant's photos, paged, with its promotion label. */
class FavoriteProductImagesModel : ProductListModel<FavoriteProductImagesModel>(R.layout.item_product_images) {
    private var variant: FavoriteProduct? = null
    private var hideQuantityLabel = false
    private var onProductImageClick: ((Int, List<PhotoUiModel>) -> Unit)? = null

    override val content get() = listOf(variant?.variantId, variant?.photos, variant?.promoType, hideQuantityLabel)

    fun set(variant: FavoriteProduct) = apply { this.variant = variant }
    fun inStock(hideQuantityLabel: Boolean) = apply { this.hideQuantityLabel = hideQuantityLabel }
    fun onProductImageClick(callback: (Int, List<PhotoUiModel>) -> Unit) = apply { onProductImageClick = callback }

    override fun bind(view: View) {
        val variant = variant ?: return
        val binding = ItemProductImagesBinding.bind(view)
        binding.viewPager.adapter = PhotoPagerAdapter(null).apply {
            photos.addAll(variant.photos)
            onPhotoClickListener = onProductImageClick
        }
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

    override fun id(key: CharSequence?): ProductPriceModel = apply { super.id(key) }

    override fun equals(other: Any?): Boolean = other is ProductPriceModel && super.equals(other) && other.variant == variant

    override fun hashCode(): Int = 31 * super.hashCode() + variant.hashCode()
}

/**
 * The colour swatches and sizes to pick a variant, the selected one marked, the article, and the
 * size chart link when the product has a chart.
 */
class ProductVariantsModel : ProductListModel<ProductVariantsModel>(R.layout.item_product_variants) {
    private var colorVariants: List<FavoriteProduct> = emptyList()
    private var sizeVariants: List<FavoriteProduct> = emptyList()
    private var selectedVariant: FavoriteProduct? = null
    private var sizeChart = ProductSizeChart(null)
    private var onSizeChartClick: ((String) -> Unit)? = null
    private var onVariantSelectClick: ((FavoriteProduct) -> Unit)? = null

    override val content get() = listOf(colorVariants, sizeVariants, selectedVariant, sizeChart)

    fun colorVariants(variants: List<FavoriteProduct>) = apply { colorVariants = variants }
    fun sizeVariants(variants: List<FavoriteProduct>) = apply { sizeVariants = variants }
    fun selectedVariant(variant: FavoriteProduct) = apply { selectedVariant = variant }
    fun sizeChart(sizeChart: ProductSizeChart) = apply { this.sizeChart = sizeChart }
    fun onSizeChartClick(callback: (String) -> Unit) = apply { onSizeChartClick = callback }
    fun onVariantSelectClick(callback: (FavoriteProduct) -> Unit) = apply { onVariantSelectClick = callback }

    override fun bind(view: View) {
        val binding = ItemProductVariantsBinding.bind(view)
        val inflater = LayoutInflater.from(view.context)
        val selected = selectedVariant
        binding.skuText.text = view.context.getString(R.string.product_sku, selected?.article.orEmpty())
        binding.sizeChartButton.setVisibilityWithDefaults(sizeChart.hasSizeChart())
        binding.sizeChartButton.setOnClickListener(SafeClickListener(500L) {
            sizeChart.sizeChartUrl?.let { onSizeChartClick?.invoke(it) }
        })

        binding.colorVariants.setVisibilityWithDefaults(colorVariants.isNotEmpty())
        binding.colorsContainer.removeAllViews()
        colorVariants.forEach { variant ->
            val color = variant.color ?: return@forEach
            ImageViewItemVariantColorBinding.inflate(inflater, binding.colorsContainer, false).apply {
                colorImage.setImageDrawable(GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(runCatching { Color.parseColor(color.code) }.getOrDefault(Color.GRAY))
                })
                selectionImage.setVisibilityWithDefaults(color.code == selected?.color?.code)
                root.contentDescription = color.name
                root.setOnClickListener(SafeClickListener(500L) { onVariantSelectClick?.invoke(variant) })
                binding.colorsContainer.addView(root)
            }
        }

        binding.sizeVariants.setVisibilityWithDefaults(sizeVariants.isNotEmpty())
        binding.sizesContainer.removeAllViews()
        val sizeMargin = dpToPx(8)
        sizeVariants.forEach { variant ->
            val size = variant.size ?: return@forEach
            TextViewItemVariantSizeBinding.inflate(inflater, binding.sizesContainer, false).rootView.apply {
                text = size
                isSelected = variant.variantId == selected?.variantId
                binding.sizesContainer.addView(this)
                setMarginsWithDefaults(start = sizeMargin)
                setOnClickListener(SafeClickListener(500L) { onVariantSelectClick?.invoke(variant) })
            }
        }
    }
}
