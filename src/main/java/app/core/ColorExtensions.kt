package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.evsarix.evsarix.R

@ColorInt
fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/** A round swatch of the colour [hex] ("#RRGGBB"), outlined so a white one shows; grey when the string is no colour. */
fun createColorDrawable(context: Context, hex: String): Drawable = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    // Color.parseColor throws on a string it can't read, so the swatch falls back to gray_500, the
    // outline colour.
    setColor(runCatching { Color.parseColor(hex) }.getOrDefault(getColor(context, R.color.gray_500)))
    // A one-dp outline keeps a white swatch visible on a white background.
    setStroke(1.dpToPx(), getColor(context, R.color.gray_500))
}
