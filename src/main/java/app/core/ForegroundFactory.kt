package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue

/** The touch feedback drawn over a read-only field that opens a picker. */
object ForegroundFactory {
    fun createForeground(context: Context, inset: Int): Drawable? {
        val value = TypedValue()
        // resolveRefs set to true follows attribute references through to the final drawable
        // resource id.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        // When the theme gives no drawable, null is returned and no foreground is set.
        val ripple = context.getDrawableCompat(value.resourceId) ?: return null
        return InsetDrawable(ripple, inset)
    }
}
