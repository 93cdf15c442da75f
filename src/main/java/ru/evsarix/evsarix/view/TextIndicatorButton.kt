/*
 * A ConstraintLayout row button with an optional start icon, a title, either a subtitle or a
 * coloured indicator badge, and a trailing arrow. Everything is configured from XML attributes
 * once, at construction. indicatorVisible makes the badge and the subtitle mutually exclusive: the
 * badge shows and the subtitle hides, or the other way round. Afterwards, setIndicatorText and
 * setSubtitle update the text, and clicks pass through a SafeClickListener with a 500 ms argument.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.RippleDrawables
import app.core.SafeClickListener
import app.core.StyleableAttrs
import app.core.dpToPx
import app.core.getDrawableCompat
import app.core.isAtLeastMarshmallow
import app.core.layoutInflater
import app.core.setTextAppearanceResource
import app.core.show
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutButtonTextIndicatorBinding

class TextIndicatorButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The argument is a SafeClickListener, so this resolves to the platform setOnClickListener for
     * the whole view, not back to this overload.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        setOnClickListener(SafeClickListener(500L) { onClick() })
    }

    /**
     * Property initialisers run in declaration order, so binding exists before init runs.
     */
    private val binding = LayoutButtonTextIndicatorBinding.inflate(layoutInflater, this)

    init {
        // The indicator drawable is mutated and cast to GradientDrawable so its fill can be
        // recoloured per button.
        val indicatorBackground = context.getDrawableCompat(R.drawable.background_indicator)?.mutate() as GradientDrawable
        // A missing text size or text appearance gives -1, which leaves that setting untouched.
        // The indicator defaults to hidden, the arrow to shown, and the left icon spacing to on.
        this.context.obtainStyledAttributes(attrs, StyleableAttrs.TEXT_INDICATOR_BUTTON).apply {
            val backgroundColor: Int = getColor(1, Color.WHITE)
            val title: String? = getString(7)
            val textColor: Int = getColor(9, Color.WHITE)
            val textSize: Int = getDimensionPixelSize(10, -1)
            val textAppearance: Int = getResourceId(8, -1)
            val indicatorVisible: Boolean = getBoolean(13, false)
            val arrowVisible: Boolean = getBoolean(11, true)
            val leftIconSpace: Boolean = getBoolean(12, true)
            val background: Int = getResourceId(0, -1)
            val imageResource: Int = getResourceId(3, -1)
            val indicatorText: String? = getString(4)
            val subtitle: String? = getString(6)
            val arrowColor: Int = getColor(2, Color.WHITE)
            val cornerRadius: Int = getDimensionPixelSize(5, 0)
            if (background != -1) setBackgroundResource(background)
            // The ripple's corner radius comes from index 5 and defaults to 0.
            if (isAtLeastMarshmallow()) foreground = RippleDrawables.createRipple(
                context,
                cornerRadius = cornerRadius
            )
            if (imageResource != -1) binding.imageViewStart.setImageDrawable(context.getDrawableCompat(imageResource))
            else binding.imageViewStart.show(false)
            // Color.WHITE equals -1 as an Int, so when the attribute is missing this check skips
            // the tint. The same holds for textColor below.
            if (arrowColor != -1) binding.imageViewArrow.imageTintList = ColorStateList.valueOf(arrowColor)
            // The badge fill and the subtitle text colour both use backgroundColor.
            indicatorBackground.setColor(backgroundColor)
            binding.textViewIndicator.apply {
                show(indicatorVisible)
                setBackground(indicatorBackground)
                text = indicatorText
            }
            binding.imageViewArrow.show(arrowVisible)
            binding.textViewTitle.apply {
                text = title
                if (textColor != -1) setTextColor(textColor)
                if (textSize != -1)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                // Applied after the colour and size, so a text appearance that defines them
                // overrides both.
                if (textAppearance != -1) setTextAppearanceResource(textAppearance)
            }
            binding.textViewSubtitle.apply {
                show(!indicatorVisible)
                text = subtitle
                setTextColor(backgroundColor)
            }
            // Sets the left padding to 14 dp and the right to 16 dp, and keeps the top and bottom
            // padding.
            if (leftIconSpace) setPadding(dpToPx(14), paddingTop, dpToPx(16), paddingBottom)
        }.also { it.recycle() }
    }

    /**
     * Hides the badge for null, empty or "0". For example, "3" shows and "0" hides. The subtitle's
     * visibility is not changed here.
     */
    fun setIndicatorText(text: String?) = binding.textViewIndicator.run {
        this.text = text
        show(!text.isNullOrEmpty() && text != "0")
    }

    /**
     * Changes only the text. Visibility stays as set at construction.
     */
    fun setSubtitle(text: String?) = binding.textViewSubtitle.setText(text)

}
