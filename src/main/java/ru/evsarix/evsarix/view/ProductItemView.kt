/*
 * A product card built on ConstraintLayout that inflates its own children and restyles them each
 * time a Configuration is assigned. Assigning a non-null configuration stores it and applies it
 * right away: card width and margins, image size, image alignment, and the text gravity and end
 * margin of the name and price. Assigning null only clears the stored value, and the views keep
 * their last styling. The card's own width and margins change only if the view already has layout
 * params, for example after a parent has added it.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import ru.evsarix.evsarix.databinding.ViewProductItemBinding

class ProductItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Null imageSize or maxWidth leaves that size as it is. The margins are always written and
     * default to 0. textMarginRight and textMarginEnd are added together into one end margin, so 8
     * and 4 give 12.
     */
    data class Configuration(
        val showPromoLabels: Boolean = true,
        val showPriceOnly: Boolean = false,
        val contentGravity: ContentGravity = ContentGravity.LEFT,
        val imageSize: Int? = null,
        val maxWidth: Int? = null,
        val marginBottom: Int = 0,
        val marginLeft: Int = 0,
        val marginRight: Int = 0,
        val textMarginRight: Int = 0,
        val textMarginEnd: Int = 0
    )

    /**
     * horizontalBias places the image within its ConstraintLayout constraints (0.5 centres it, 0
     * pins it to the start). gravity aligns the name and price text.
     */
    enum class ContentGravity(val horizontalBias: Float, val gravity: Int) {
        CENTER(0.5f, Gravity.CENTER_HORIZONTAL),
        LEFT(0f, Gravity.START)
    }

    /**
     * Inflated with this view as the parent, so the card hosts the layout's children itself.
     */
    val binding = ViewProductItemBinding.inflate(LayoutInflater.from(context), this)

    var configuration: Configuration? = null
        set(value) {
            field = value
            value?.let(::applyConfiguration)
        }

    /** Sizes the card (at most [Configuration.maxWidth]) and its image, sets its margins and aligns its content. */
    private fun applyConfiguration(configuration: Configuration) = with(configuration) {
        layoutParams?.let { params ->
            maxWidth?.let { params.width = it }
            (params as? MarginLayoutParams)?.setMargins(marginLeft, params.topMargin, marginRight, marginBottom)
        }
        imageSize?.let { size -> binding.imageViewItem.layoutParams.apply { width = size; height = size } }
        (binding.imageViewItem.layoutParams as LayoutParams).horizontalBias = contentGravity.horizontalBias
        listOf(binding.textViewItemName, binding.textViewItemPrice).forEach {
            it.gravity = contentGravity.gravity
            (it.layoutParams as MarginLayoutParams).marginEnd = textMarginRight + textMarginEnd
        }
    }

}
