/*
 * An option view showing an icon, a name and a check mark. The name comes from attribute index 1
 * and the starting icon from index 0 of the GenderView styleable. From Marshmallow on, a
 * foreground drawable from ForegroundDrawableFactory is set. setSelectedState replaces the icon
 * and the text colour, and shows the check only when isChecked is true.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.ForegroundDrawableFactory
import app.core.isAtLeastMarshmallow
import app.core.layoutInflater
import app.core.setVisible
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ViewGenderBinding

@Suppress("ViewConstructor")
class GenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding = ViewGenderBinding.inflate(layoutInflater, this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.GenderView, 0, 0).apply {
            binding.textViewName.text = getText(1)
            binding.imageViewIcon.setImageResource(
                getResourceId(0, 0)
            )
            // The attribute array is recycled only after both values have been read.
            recycle()
        }

        if (isAtLeastMarshmallow()) {
            foreground = ForegroundDrawableFactory
                .create(context)
        }
    }

    fun setSelectedState(color: Int, icon: Drawable, isChecked: Boolean) {
        binding.imageViewIcon.setImageDrawable(icon)
        binding.textViewName.setTextColor(color)
        binding.imageViewCheck.setVisible(isChecked)
    }
}
