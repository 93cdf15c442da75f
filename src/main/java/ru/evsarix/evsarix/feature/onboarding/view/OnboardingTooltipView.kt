/*
 * Builds a tooltip out of a text bubble and an arrow image inside a RelativeLayout, styled once
 * from XML attributes. The init block reads the styleable attributes, applies text, colors,
 * padding, corner radius and arrow placement through private setters, and then recycles the typed
 * array. The bubble and the arrow share one tint, so they read as a single shape.
 */
package ru.evsarix.evsarix.feature.onboarding.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.core.layoutInflater
import app.core.setTextAppearanceResource
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingViewTooltipBinding

class OnboardingTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs, 0) {

    /**
     * This is declared before the init block, so the layout is already inflated and attached as
     * children of this view when the attribute setters run.
     */
    val binding = OnboardingViewTooltipBinding.inflate(layoutInflater, this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OnboardingTooltipView)

        // The "Tooltip" placeholder shows only in the layout editor; at runtime a missing
        // attribute leaves the text null.
        this.setText(
            typedArray.getString(R.styleable.OnboardingTooltipView_onboarding_tooltipText)
                ?: if (isInEditMode) "Tooltip" else null
        )

        this.setTextColor(
            typedArray.getColor(
                R.styleable.OnboardingTooltipView_onboarding_tooltipTextColor,
                Color.WHITE
            )
        )

        // -1 is the "not set" marker that setTextAppearance checks, so the text view keeps its own
        // appearance when the attribute is absent.
        this.setTextAppearance(
            typedArray.getResourceId(
                R.styleable.OnboardingTooltipView_onboarding_tooltipTextAppearance,
                -1
            )
        )

        val paddingHorizontal =
            typedArray.getDimensionPixelSize(R.styleable.OnboardingTooltipView_onboarding_tooltipPaddingHorizontal, 0)
        val paddingVertical =
            typedArray.getDimensionPixelSize(R.styleable.OnboardingTooltipView_onboarding_tooltipPaddingVertical, 0)

        binding.textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        this.setTooltipBackgroundRadius(
            typedArray.getDimensionPixelSize(
                R.styleable.OnboardingTooltipView_onboarding_tooltipBackgroundRadius,
                0
            ).toFloat()
        )

        this.setTooltipBackgroundColor(
            typedArray.getColor(
                R.styleable.OnboardingTooltipView_onboarding_tooltipBackgroundColor,
                Color.BLACK
            )
        )

        // The attribute's int is used directly as an enum ordinal, so it must be 0 (TOP) or 1
        // (BOTTOM); when it is absent it defaults to BOTTOM's ordinal, 1.
        val arrowPosition =
            ArrowPosition.values()[
                    typedArray.getInt(
                        R.styleable.OnboardingTooltipView_onboarding_tooltipArrowPosition,
                        INITIAL_ARROW_POSITION.ordinal
                    )
            ]
        this.setArrowPosition(arrowPosition)

        // -1 again means "not set"; the arrow is resized only when both width and height are
        // given, and otherwise keeps its size from the layout.
        val arrowWidth = typedArray.getDimensionPixelSize(R.styleable.OnboardingTooltipView_onboarding_tooltipArrowWidth, -1)
        val arrowHeight = typedArray.getDimensionPixelSize(R.styleable.OnboardingTooltipView_onboarding_tooltipArrowHeight, -1)
        if (arrowWidth != -1 && arrowHeight != -1) {
            binding.imageViewPointer.layoutParams = binding.imageViewPointer.layoutParams.apply {
                width = arrowWidth
                height = arrowHeight
            }
        }

        // Recycling comes after every attribute has been read, because the typed array must not be
        // used once it is recycled.
        typedArray.recycle()
    }

    /**
     * Stacks the two children vertically: for BOTTOM the arrow goes below the text, and for TOP
     * the text goes below an arrow turned 180° to point up. Any existing BELOW rule is cleared
     * first, so the two views are never each placed below the other.
     */
    private fun setArrowPosition(position: ArrowPosition) {
        binding.imageViewPointer.layoutParams = (binding.imageViewPointer.layoutParams as LayoutParams).apply {
            removeRule(BELOW)
            addRule(CENTER_HORIZONTAL)

            when (position) {
                ArrowPosition.BOTTOM -> {
                    addRule(BELOW, binding.textView.id)
                }
                ArrowPosition.TOP -> {
                    binding.imageViewPointer.rotation = 180f
                }
            }
        }

        // The text view is only repositioned for TOP; for BOTTOM it keeps no BELOW rule and sits
        // at the top of the layout.
        binding.textView.layoutParams = (binding.textView.layoutParams as LayoutParams).apply {
            removeRule(BELOW)
            if (position == ArrowPosition.TOP) {
                addRule(BELOW, binding.imageViewPointer.id)
            }
        }
    }

    fun setText(text: String?) {
        binding.textView.text = text
    }

    private fun setTextAppearance(resId: Int) {
        if (resId == -1) return
        binding.textView.setTextAppearanceResource(resId)
    }

    private fun setTextColor(color: Int) {
        binding.textView.setTextColor(color)
    }

    private fun setTooltipBackgroundColor(color: Int) {
        // One tint list colors both the bubble background and the arrow image, so they always
        // match.
        val colorList = ColorStateList.valueOf(color)
        binding.textView.backgroundTintList = colorList
        binding.imageViewPointer.imageTintList = colorList
    }

    private fun setTooltipBackgroundRadius(radius: Float) {
        // RoundRectShape takes an x and y radius for each of the four corners, so all eight
        // entries get the same value; for example, a radius of 8px gives eight 8f values. The null
        // inner rect makes the shape solid. The tint from setTooltipBackgroundColor recolors the
        // shape's paint.
        val radii = FloatArray(8)
        radii.fill(radius)

        val shape = RoundRectShape(radii, null, null)
        val drawable = ShapeDrawable(shape)
        binding.textView.background = drawable
    }

    companion object {
        /**
         * The default arrow placement, also used for the attribute's fallback ordinal.
         */
        private val INITIAL_ARROW_POSITION = ArrowPosition.BOTTOM
    }

    enum class ArrowPosition {
        TOP,
        BOTTOM,
    }
}
