package app.core

import android.app.Activity
import android.graphics.Rect
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The AppCompat activity that hosts [fragment], if any. */
fun findAppCompat(fragment: Fragment): AppCompatActivity? = fragment.activity as? AppCompatActivity

/** The top of the window's visible frame (below the status bar), in pixels. */
fun Activity.getVisibleFrameTop(): Int {
    // A fresh rect on each call, which the window fills in place.
    val frame = Rect()
    window.decorView.getWindowVisibleDisplayFrame(frame)
    // Only the top edge is returned; the left, right and bottom edges are dropped.
    return frame.top
}

/** The parent fragment, else the activity, as the listener [T] a dialog reports to. */
inline fun <reified T> Fragment.requireActivityOrParentFragment(): T =
    (parentFragment as? T) ?: (activity as? T)
        ?: throw IllegalStateException("Neither the parent fragment nor the activity is a ${T::class.java.simpleName}")
