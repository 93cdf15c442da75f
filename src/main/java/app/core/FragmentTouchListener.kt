package app.core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Hides the keyboard when the user touches the list; the touch itself goes on to the list.
 */
class FragmentTouchListener(private val fragment: Fragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only on touch-down, so once per gesture; activity is null once the fragment is detached.
        if (event.action == MotionEvent.ACTION_DOWN) fragment.activity?.hideKeyboardFromActivity()
        // Returning false leaves the touch unconsumed, so the list still scrolls and takes clicks.
        return false
    }
}
