package app.core

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image in a text, centred on the line.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_CENTER)
