/*
 * Epoxy model that shows a product's colour and size choices, the selected variant's vendor code
 * and a size chart button. bindView rebuilds both choice containers from scratch, inflating one
 * view per usable variant and tagging it with that variant's id. updateSelections then compares
 * those tags with selectedVariant.id to style the chosen views. bindWithPrevious reuses the
 * existing views when only the selection moved, so it relies on the tags set during the last full
 * bind. Taps on a choice go through SafeClickListener to VariantSelectClickHandler with the tapped
 * variant.
 */
package app.core

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.view.children
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.product.ProductSizeChart
import ru.evsarix.evsarix.databinding.ImageViewItemVariantColorBinding
import ru.evsarix.evsarix.databinding.ItemProductVariantsBinding
import ru.evsarix.evsarix.databinding.TextViewItemVariantSizeBinding

@EpoxyModelClass(layout = R.layout.item_product_variants)
abstract class ProductVariantsItem :
    BaseEpoxyModel<ItemProductVariantsBinding>(R.layout.item_product_variants, false) {

    @EpoxyAttribute
    lateinit var sizeVariants: List<ProductVariant>

    @EpoxyAttribute
    lateinit var colorVariants: List<ProductVariant>

    @EpoxyAttribute
    lateinit var selectedVariant: ProductVariant

    @EpoxyAttribute
    lateinit var sizeChart: ProductSizeChart

    @EpoxyAttribute
    var variantSelectAction: (ProductVariant) -> Unit = {}

    @EpoxyAttribute
    var sizeChartClickAction: (sizeChartUrl: String) -> Unit = {}

    override fun bindView(binding: ItemProductVariantsBinding) = with(binding) {
        bindVendorCode(binding)

        sizeChartButton.setVisibilityState(sizeChart.hasSizeChart())
        sizeChartButton.setOnClickListener(SafeClickListener(500L, onSafeClick = SizeChartClickListener(this@ProductVariantsItem)))

        layoutColorVariants.setVisibilityState(colorVariants.isNotEmpty())

        // Cleared before refilling so a rebind does not add a second set of swatches next to the
        // old ones.
        layoutColorsContainer.removeAllViews()

        // Variants with a null color get no view. The colour block still shows whenever the list
        // is non-empty, even if no variant in it has a color.
        colorVariants.forEach { colorVariant ->
            colorVariant.color?.let { color ->
                val colorDrawable = createColorDrawable(getRootContext(), color.hex)

                // Inflated unattached and added by hand after the listener, tag and image are set.
                ImageViewItemVariantColorBinding.inflate(LayoutInflater.from(getRootContext()),
                    layoutColorsContainer, false)
                    .apply {
                        root.setOnClickListener(SafeClickListener(500L, onSafeClick = VariantSelectClickHandler(this@ProductVariantsItem, colorVariant)::invoke))
                        // This tag is the only link between a view and its variant that
                        // updateSelections can read.
                        root.setTag(R.id.product_variant_id_tag, colorVariant.id)
                        colorImage.setImageDrawable(colorDrawable)
                        layoutColorsContainer.addView(root)
                    }
            }
        }

        layoutSizeVariants.setVisibilityState(sizeVariants.isNotEmpty())

        layoutSizesContainer.removeAllViews()

        val sizeMargin =
            getRootContext().resources.getDimensionPixelSize(R.dimen.product_size_variant_left_margin)

        // Variants with a null sizeName are skipped the same way, so the container can hold fewer
        // views than the list.
        sizeVariants.forEach { sizeVariant ->
            sizeVariant.sizeName?.let { sizeName ->
                TextViewItemVariantSizeBinding.inflate(LayoutInflater.from(getRootContext()),
                    layoutSizesContainer, false)
                    .apply {
                        root.text = sizeName
                        root.setMarginsWithDefaults(start = sizeMargin)
                        root.setOnClickListener(SafeClickListener(500L, onSafeClick = VariantSelectClickHandler(this@ProductVariantsItem, sizeVariant)::invoke))
                        root.setTag(R.id.product_variant_id_tag, sizeVariant.id)

                        layoutSizesContainer.addView(root)
                    }
            }
        }

        // Must run after both containers are filled, because it styles whatever children exist at
        // that moment.
        updateSelections(binding)
    }

    override fun bindWithPrevious(
        binding: ItemProductVariantsBinding,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        // Changed variant lists (another colour's sizes) are bound in full; a change of selected
        // id only restyles the views.
        val previous = previouslyBoundModel as ProductVariantsItem
        // Lists are compared with equals element by element. When neither the lists nor the
        // selected id changed, nothing is rebound, so a new sizeChart or new click lambdas alone
        // do not reach the views here.
        if (colorVariants != previous.colorVariants || sizeVariants != previous.sizeVariants) {
            bindView(binding)
        } else if (selectedVariant.id != previous.selectedVariant.id) {
            bindVendorCode(binding)
            updateSelections(binding)
        }
    }

    private fun bindVendorCode(holder: ItemProductVariantsBinding) {
        val context = holder.getRootContext()
        val slugPrefix = holder.getRootContext().getString(R.string.product_slug)

        // For example, prefix "SKU" and slug "A12" give "SKU: A12". The span then starts at 3 + 1
        // = 4, just after the colon, and colours " A12" (indices 4 to 8) in gray_900.
        val slugText = "$slugPrefix: ${selectedVariant.slug}"

        val slug: Spannable = SpannableString(slugText)

        slug.setSpan(
            ForegroundColorSpan(
                getColor(context, R.color.gray_900)
            ),
            slugPrefix.length + 1,
            slugText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        holder.skuText.setText(slug)
    }

    private fun updateSelections(holder: ItemProductVariantsBinding) = with(holder) {
        // bind is applied to every child, so this container must hold only views inflated from the
        // colour swatch layout.
        layoutColorsContainer.children.forEach { child ->
            ImageViewItemVariantColorBinding.bind(child).let { binding ->
                binding.imageViewSelection.setVisibilityState(binding.root.getTag(R.id.product_variant_id_tag) == selectedVariant.id,
                    useInvisible = true)
            }
        }

        // Same rule for sizes: each child must come from the size text layout.
        layoutSizesContainer.children.forEach { child ->
            TextViewItemVariantSizeBinding.bind(child).let { binding ->
                val primaryColor = getColor(binding.getRootContext(), R.color.primary_500)
                val gray = getColor(binding.getRootContext(), R.color.gray_700)

                val isSelected =
                    binding.root.getTag(R.id.product_variant_id_tag) == selectedVariant.id

                val backgroundRes =
                    if (isSelected) R.drawable.background_border_green else R.drawable.background_border_grey
                // primaryColor and gray are already resolved colour ints, which is what
                // setTextColor takes.
                val textColorRes = if (isSelected) primaryColor else gray

                binding.root.setBackgroundResource(backgroundRes)
                binding.root.setTextColor(textColorRes)
            }
        }
    }
}
