package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

object RippleDrawables {

    fun createRipple(context: Context, cornerRadius: Int): Drawable {
        val mask = GradientDrawable().apply {
            setColor(Color.WHITE)
            this.cornerRadius = cornerRadius.toFloat()
        }
        return RippleDrawable(ColorStateList.valueOf(0x1F000000), null, mask)
    }
}
