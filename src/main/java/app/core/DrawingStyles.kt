/*
 * Draws round map cluster markers as bitmaps: a white disc, an accent disc inset by 2 dp, and a
 * bold white count label. Every size derives from the 42 dp diameter. The paints are built lazily
 * on first use and take their colors from the given context.
 */
package app.core

import kotlin.lazy
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import ru.evsarix.evsarix.R

class DrawingStyles(context: Context) {
	val diameter = dpToPx(42)
	private val radius = diameter / 2f
	
	val centerOffset = radius
	/**
	 * Puts the label 3 dp above center; half the text size is added back when the text is drawn.
	 */
	val textOffset = centerOffset - 3 * Resources.getSystem().displayMetrics.density
	
	val fillPaint by lazy {
		Paint().apply {
			isAntiAlias = true
			isDither = true
			color = ContextCompat.getColor(context, R.color.white)
		}
	}
	
	val accentPaint by lazy {
		Paint().apply {
			isAntiAlias = true
			isDither = true
			color = ContextCompat.getColor(context, R.color.primary_500)
		}
	}
	
	val textPaint by lazy {
		Paint().apply {
			textAlign = Paint.Align.CENTER
			typeface = Typeface.DEFAULT_BOLD
			color = ContextCompat.getColor(context, R.color.white)
		}
	}
	
	/**
	 * A white-rimmed accent circle with the cluster's size, counted by the preset steps (10+, 20+,
	 * ...) from ten points on.
	 */
	fun createFromCluster(cluster: MapCluster): Bitmap {
		val bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		canvas.drawCircle(centerOffset, centerOffset, radius, fillPaint)
		canvas.drawCircle(centerOffset, centerOffset, radius - dpToPx(2), accentPaint)
		// Takes the largest preset not above the size, so 57 gives "50+" and 1500 gives "1000+";
		// below 10 the exact count shows, so 7 gives "7".
		val text = presetSizes.lastOrNull { cluster.size >= it }?.let { "$it+" } ?: cluster.size.toString()
		canvas.drawText(text, centerOffset, textOffset + textPaint.textSize / 2, textPaint)
		return bitmap
	}
	
	companion object {
		val presetSizes = arrayOf(10, 20, 50, 100, 200, 500, 1000)
	}
}
