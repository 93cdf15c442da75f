package app.core

import android.view.View

/** Click callback that runs [action] regardless of the clicked view. */
class ViewClickAction(val action: () -> Unit) : Function1<View, Unit> {
    /**
     * The clicked view is ignored.
     */
    override fun invoke(view: View) {
        action()
    }
}
