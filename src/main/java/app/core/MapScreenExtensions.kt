package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun BottomSheetBehavior<*>.collapseBottomSheet() {
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun BottomSheetBehavior<*>.expandBottomSheet() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

/** Top of the window's visible frame: the height taken by the status bar above the content. */
val Activity.visibleFrameTop: Int
    get() = Rect().also { window.decorView.getWindowVisibleDisplayFrame(it) }.top

/** The activity under any context wrappers, or the outermost base context when there is none. */
fun Context.unwrapContext(): Context {
    var context = this
    // The walk stops at the first Activity, and also at a wrapper with no base context.
    while (context !is Activity && context is ContextWrapper) {
        context = context.baseContext ?: break
    }
    // When no activity is wrapped, this is a context that is not an Activity.
    return context
}

/**
 * When attachToRoot is false, the parent only supplies layout params and the caller adds the view.
 */
fun ViewGroup.inflateView(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
