/*
 * Creates the shared ripple drawable with a zero corner radius.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable

object ForegroundDrawableFactory {
    fun create(context: Context): Drawable = RippleDrawables.createRipple(context, cornerRadius = 0)
}
