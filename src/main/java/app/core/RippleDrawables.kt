package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

/**
 * Touch ripples for custom buttons.
 */
object RippleDrawables {
    /** A grey ripple bounded by a rectangle with corners of [cornerRadius] px. */
    fun createRipple(context: Context, cornerRadius: Int): RippleDrawable {
        // The mask limits the ripple to a rounded rectangle; only its shape matters, not its
        // colour.
        val mask = GradientDrawable().apply {
            setColor(Color.WHITE)
            this.cornerRadius = cornerRadius.toFloat()
        }
        // The alpha 0x33 is 51 of 255, about 20% black; the null content leaves the ripple with no
        // drawable under it.
        return RippleDrawable(ColorStateList.valueOf(Color.argb(0x33, 0, 0, 0)), null, mask)
    }
}
