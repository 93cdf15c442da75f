// Stand-in for PageIndicatorView (com.rd), which no registry here serves.
// Draws one dot for each of count pages, the selected one in the selected colour; bound to a ViewPager with
// setViewPager it follows the pager's page count and current page. The first commit's copy of the library's
// animation (app.core.IntAnimationHelper) needs further library internals that it lacks, so the dots don't animate.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * XML attributes given in attrs, such as piv_count or piv_radius, are not read in this stub,
 * unlike the library, which reads them.
 */
open class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private var viewPager: ViewPager? = null

    var count: Int = DEFAULT_COUNT
        set(value) {
            field = value.coerceAtLeast(0)
            if (selection >= field) selection = (field - 1).coerceAtLeast(0)
            requestLayout()
            invalidate()
        }

    var selection: Int = 0
        set(value) {
            field = value.coerceIn(0, (count - 1).coerceAtLeast(0))
            invalidate()
        }

    var radius: Float = DEFAULT_RADIUS_DP * density
    var padding: Float = DEFAULT_PADDING_DP * density
    var selectedColor: Int = Color.parseColor("#ffffff")
    var unselectedColor: Int = Color.parseColor("#33ffffff")

    fun setViewPager(pager: ViewPager?) {
        viewPager = pager
        pager ?: return
        count = pager.adapter?.count ?: 0
        selection = pager.currentItem
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (viewPager === pager) selection = position
            }
        })
        pager.addOnAdapterChangeListener { _, _, adapter -> if (viewPager === pager) count = adapter?.count ?: 0 }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val diameter = radius * 2
        val width = if (count == 0) 0f else count * diameter + (count - 1) * padding
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((diameter + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cy = paddingTop + radius
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle(paddingLeft + radius + i * (radius * 2 + padding), cy, radius, paint)
        }
    }

    private companion object {
        const val DEFAULT_COUNT = 3
        const val DEFAULT_RADIUS_DP = 6f
        const val DEFAULT_PADDING_DP = 8f
    }
}
