/*
 * Drives a MotionLayout transition from the scroll position of a parent AppBarLayout. While
 * attached, it registers itself as that parent's offset listener and turns each offset into
 * progress. It unregisters on detach.
 */
package ru.evsarix.evsarix.feature.questionnaire.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener

class CollapsingMotionToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    MotionLayout(context, attrs), OnOffsetChangedListener {

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        offset: Int
    ) {
        // The offset runs from 0 down to -totalScrollRange, so progress runs from 0 to 1; for
        // example, an offset of -150 with a range of 300 gives 0.5.
        progress = -offset / appBarLayout.totalScrollRange.toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ((parent as? AppBarLayout)?.addOnOffsetChangedListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ((parent as? AppBarLayout)?.removeOnOffsetChangedListener(this))
    }
}
