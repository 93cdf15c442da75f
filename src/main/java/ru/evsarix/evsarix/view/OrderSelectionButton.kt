/*
 * A tappable selection tile with an icon, a title and a subtitle that switches between a selected
 * and an unselected color scheme. The constructor reads its content and padding from XML
 * attributes, sets a rounded gray background and starts unselected. setMethodSelected later
 * recolors the text, icon and background tint, and subtitleText lets code change the subtitle.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.RippleFactory
import app.core.SpacingDefaults
import app.core.color
import app.core.dpToPx
import app.core.isAtLeastMarshmallow
import app.core.layoutInflater
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutSelectionButtonBinding

class OrderSelectionButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = LayoutSelectionButtonBinding.inflate(layoutInflater, this)

    init {
        // The ripple is set as the foreground only from Marshmallow on; earlier versions get no
        // ripple.
        if (isAtLeastMarshmallow()) {
            foreground = RippleFactory.create(context, spacing = SpacingDefaults.spacing)
        }

        // Attributes are read by raw index into the OrderSelectionButton styleable array (0 icon,
        // 1 horizontal padding, 2 vertical padding, 3 subtitle, 4 title), so these indexes must
        // match that array's order.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.OrderSelectionButton)
        val padding = attributes.getDimensionPixelSize(1, dpToPx(16))
        val verticalPadding = attributes.getDimensionPixelSize(2, dpToPx(20))
        val title = attributes.getString(4)
        val subtitle = attributes.getString(3)
        val icon = attributes.getDrawable(0)
        binding.textViewTitle.text = title
        binding.textViewSubtitle.text = subtitle
        binding.imageViewIcon.setImageDrawable(icon)
        background = context.getDrawable(R.drawable.background_gray_rounded_4dp)
        setPadding(padding, verticalPadding, padding, verticalPadding)
        // Starting unselected gives the tile its gray scheme before any caller picks a method.
        setMethodSelected(false)
        attributes.recycle()
    }

    var subtitleText: CharSequence?
        get() = binding.textViewSubtitle.text
        set(value) {
            binding.textViewSubtitle.text = value
        }

    fun setMethodSelected(selected: Boolean) {
        val textColor = context.color(if (selected) R.color.white else R.color.gray_900)
        val subtitleColor = context.color(if (selected) R.color.white else R.color.gray_800)
        val backgroundColor = context.color(if (selected) R.color.primary_500 else R.color.gray_100)
        val iconColor = context.color(if (selected) R.color.white else R.color.gray_700)
        binding.textViewTitle.setTextColor(textColor)
        binding.textViewSubtitle.setTextColor(subtitleColor)
        // Tinting keeps the rounded background drawable and only recolors it.
        backgroundTintList = ColorStateList.valueOf(backgroundColor)
        binding.imageViewIcon.imageTintList = ColorStateList.valueOf(iconColor)
    }
}
