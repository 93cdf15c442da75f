package app.core

import android.view.View

/**
 * Runs the callback on click.
 */
class CallbackClickListener(private val onClick: () -> Unit) : View.OnClickListener {
    /**
     * The clicked view is ignored; v may be null.
     */
    override fun onClick(v: View?) = onClick()
}
