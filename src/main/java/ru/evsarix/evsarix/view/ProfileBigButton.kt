/*
 * A LinearLayout profile button with a grey rounded background, an icon and a title. On
 * Marshmallow and later it also gets a ripple foreground with the card corner radius. The icon,
 * title text, text size and text colour are read once from XML attributes during construction.
 * Clicks go to the inner root layout through a SafeClickListener with a 500 ms argument.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import app.core.RippleDrawables
import app.core.SafeClickListener
import app.core.StyleableAttrs
import app.core.isAtLeastMarshmallow
import app.core.layoutInflater
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutProfileBigButtonBinding

class ProfileBigButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding = LayoutProfileBigButtonBinding.inflate(layoutInflater, this, true)

    init {
        setBackgroundResource(R.drawable.background_gray_rounded_8dp)
        if (isAtLeastMarshmallow()) {
            val ripple = RippleDrawables.createRipple(
                context,
                cornerRadius = resources.getDimensionPixelSize(R.dimen.card_corner_radius_8)
            )
            // View.setForeground exists only from API 23, hence the version check.
            binding.rootLayout.foreground = ripple
        }
        // The indices follow the StyleableAttrs.PROFILE_BIG_BUTTON order: 0 icon, 1 title, 2
        // colour, 3 size. A missing size gives 0 px, and a missing colour falls back to opaque
        // black.
        this.context.obtainStyledAttributes(attrs, StyleableAttrs.PROFILE_BIG_BUTTON).apply {
            val iconResource: Int = getResourceId(0, -1)
            val itemTitle: String? = getString(1)
            val textSize: Int = getDimensionPixelSize(3, 0)
            val textColor: Int = getColor(2, 0xFF000000.toInt())
            binding.imageViewIcon.setImageResource(iconResource)
            binding.textView.run {
                text = itemTitle
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                setTextColor(textColor)
            }
        }.also { it.recycle() }
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, and it attaches to
     * rootLayout instead of this view.
     */
    fun setOnClickListener(onClick: () -> Unit) =
        binding.rootLayout.setOnClickListener(SafeClickListener(500L) { onClick() })
}
