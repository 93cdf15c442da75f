// Stand-in for BadgeView (q.rorbin.badgeview), which no registry here serves.
// A view laid over its target that draws the text it is given (a count) in white on a filled circle or rounded
// box at the target's top end corner, moved by the gravity offset; it draws nothing once hidden.
package q.rorbin.badgeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class QBadgeView(context: Context) : View(context), Badge {

    private val density = resources.displayMetrics.density
    private var badgeText: String? = null
    private var backgroundColor = Color.RED
    private var showShadow = true
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0f
    private var offsetX = 1 * density
    private var offsetY = 1 * density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 11 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setBadgeText(text: String?): Badge {
        badgeText = text
        invalidate()
        return this
    }

    override fun getBadgeText(): String? = badgeText

    /**
     * [animate] is ignored, so the badge just vanishes; with animate true, the library's
     * QBadgeView can play a hide animation.
     */
    override fun hide(animate: Boolean) {
        setBadgeText(null)
    }

    override fun setBadgeBackgroundColor(color: Int): Badge {
        backgroundColor = color
        invalidate()
        return this
    }

    /**
     * The flag is stored but onDraw never reads it, so no shadow is drawn either way, unlike the
     * library's QBadgeView, which draws one when it is set.
     */
    override fun setShowShadow(showShadow: Boolean): Badge {
        this.showShadow = showShadow
        return this
    }

    override fun stroke(color: Int, width: Float, isDpValue: Boolean): Badge {
        strokeColor = color
        strokeWidth = if (isDpValue) width * density else width
        invalidate()
        return this
    }

    override fun setGravityOffset(offsetX: Float, offsetY: Float, isDpValue: Boolean): Badge {
        this.offsetX = if (isDpValue) offsetX * density else offsetX
        this.offsetY = if (isDpValue) offsetY * density else offsetY
        invalidate()
        return this
    }

    override fun bindTarget(view: View): Badge {
        (parent as? ViewGroup)?.removeView(this)
        val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
        if (view is ViewGroup) {
            view.addView(this, ViewGroup.LayoutParams(matchParent, matchParent))
        } else {
            val parent = view.parent as? ViewGroup
                ?: throw IllegalStateException("the badge's target must have a parent")
            val index = parent.indexOfChild(view)
            val params = view.layoutParams
            parent.removeView(view)
            val container = FrameLayout(context)
            container.addView(view, FrameLayout.LayoutParams(matchParent, matchParent))
            container.addView(this, FrameLayout.LayoutParams(matchParent, matchParent))
            parent.addView(container, index, params)
        }
        return this
    }

    override fun onDraw(canvas: Canvas) {
        val text = badgeText
        if (text.isNullOrEmpty()) return
        val metrics = textPaint.fontMetrics
        val textHeight = metrics.descent - metrics.ascent
        val padding = 4 * density
        val height = textHeight + padding
        val width = maxOf(height, textPaint.measureText(text) + 2 * padding)
        val right = this.width - offsetX
        rect.set(right - width, offsetY, right, offsetY + height)
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = backgroundColor
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint)
        if (strokeWidth > 0f) {
            backgroundPaint.style = Paint.Style.STROKE
            backgroundPaint.strokeWidth = strokeWidth
            backgroundPaint.color = strokeColor
            canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint)
        }
        canvas.drawText(text, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint)
    }
}
