package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable

/**
 * Touch ripples for foregrounds: a grey ripple whose mask can be inset from the view's edges.
 */
object RippleFactory {

    /** Insets of the ripple's mask from the view's edges, in px. */
    class Params(
        val start: Int = 0,
        val top: Int = 0,
        val end: Int = 0,
        val bottom: Int = 0,
    )

    /**
     * The mask is inset by the given px from each edge, so the ripple stays within that smaller
     * area.
     */
    fun createRippleDrawable(context: Context, params: Params): Drawable =
        ripple(InsetDrawable(mask(GradientDrawable.RECTANGLE), params.start, params.top, params.end, params.bottom))

    /** A ripple inset by [spacing] px on every side. */
    fun create(context: Context, spacing: Int): Drawable =
        ripple(InsetDrawable(mask(GradientDrawable.RECTANGLE), spacing))

    /** A ripple bounded by a [shape] (a GradientDrawable shape). */
    fun createRipple(context: Context, shape: Int): Drawable = ripple(mask(shape))

    /**
     * This is an opaque mask of the given GradientDrawable shape.
     */
    private fun mask(shape: Int) = GradientDrawable().apply {
        this.shape = shape
        setColor(Color.WHITE)
    }

    /**
     * The ripple is 0x33-alpha black (about 20%) with no content drawable under it.
     */
    private fun ripple(mask: Drawable) =
        RippleDrawable(ColorStateList.valueOf(Color.argb(0x33, 0, 0, 0)), null, mask)
}

/** The ripple shapes used when a caller names none of its own. */
object RippleDefaults {
    /**
     * This is GradientDrawable.RECTANGLE.
     */
    const val shape: Int = GradientDrawable.RECTANGLE
}
