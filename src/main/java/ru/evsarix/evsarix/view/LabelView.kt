/*
 * A white, centred text label on a tinted background. Attributes give the tint (red_500 by
 * default), whether to add padding (default true) and the shape: 0 uses the all-rounded drawable,
 * and any other value uses the right-rounded one. showPromo reuses the same tinting to display a
 * promotion. setLabelBackground can be called at any time to retint.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import app.core.PromoInfo
import app.core.dpToPx
import app.core.getColorCompat
import app.core.isPromoActive
import app.core.promoColor
import app.core.promoTypeString
import app.core.setVisibilityWithDefaults
import androidx.core.content.ContextCompat.getColor
import app.core.getDrawableCompat
import ru.evsarix.evsarix.R

class LabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(
    context, attrs, 0
) {

    init {

        val a = this.context.obtainStyledAttributes(attrs, R.styleable.LabelView)
        val labelColor =
            a.getColor(
                0, getColor(context, R.color.red_500)
            )
        val hasHorizontalPadding = a.getBoolean(1, true)

        val backgroundId = when (a.getInteger(2, 0)) {
            // all rounded
            0 -> context.getDrawableCompat(
                R.drawable.background_product_label_all_rounded
            )
            // right rounded
            else -> context.getDrawableCompat(
                R.drawable.background_product_label_right_rounded
            )
        }
        // The background must be set before setLabelBackground, because the tint is applied to
        // whatever background is current.
        background = backgroundId
        setLabelBackground(labelColor)
        setStyleAttributes(hasHorizontalPadding)
        a.recycle()
    }

    private fun setStyleAttributes(hasHorizontalPadding: Boolean) = with(this) {
        gravity = Gravity.CENTER

        // Despite its name, a false flag also skips the vertical padding, because the single
        // setPadding call sets all four sides: 5, 3, 5 and 4 dp.
        if (hasHorizontalPadding) {
            setPadding(dpToPx(5), dpToPx(3), dpToPx(5), dpToPx(4))
        }

        setTextColor(Color.WHITE)
    }

    fun setLabelBackground(@ColorInt color: Int) {
        // mutate() gives this view its own drawable state, so tinting one label does not recolour
        // other views that load the same drawable resource.
        background.mutate().setTint(color)
    }

    /** A product's promotion: its type in its colour, shown only while the promotion runs. */
    fun showPromo(promo: PromoInfo) {
        setVisibilityWithDefaults(promo.isPromoActive())
        setText(promo.promoTypeString)
        setLabelBackground(context.getColorCompat(promo.promoColor))
    }
}
