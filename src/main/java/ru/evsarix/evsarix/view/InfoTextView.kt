/*
 * A row of an icon and text, set up once from the InfoTextView XML attributes. Afterwards, the
 * text property reads or replaces the shown text. Attribute index 1 gives the text, 2 a text
 * appearance (Text_Subhead when missing), 3 an optional colour, and 0 the icon.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.layoutInflater
import app.core.setTextAppearanceResource
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ViewInfoTextBinding

@Suppress("ViewConstructor")
class InfoTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding = ViewInfoTextBinding.inflate(layoutInflater, this, true)

    var text: CharSequence?
        get() = binding.textViewInfo.text
        set(value) {
            binding.textViewInfo.text = value
        }

    init {

        val a = context.obtainStyledAttributes(attrs, R.styleable.InfoTextView, 0, 0)

        binding.textViewInfo.text = a.getText(1)

        val textStyleId =
            a.getResourceId(2, R.style.Text_Subhead)
        // The appearance is applied first so that an explicit colour set below overrides the
        // appearance's text colour.
        binding.textViewInfo.setTextAppearanceResource(textStyleId)

        // White is both the default and the marker for "not set". An explicit white colour
        // therefore leaves the appearance's text colour in place.
        val textColor = a.getColor(3, Color.WHITE)
        if (textColor != Color.WHITE) {
            binding.textViewInfo.setTextColor(textColor)
        }

        val infoIcon = a.getResourceId(0, 0)
        binding.imageViewIcon.setImageResource(infoIcon)

        // Recycled last, after all four attributes have been read.
        a.recycle()
    }
}
