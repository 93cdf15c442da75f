package app.core

import android.view.KeyEvent
import android.widget.TextView

/** The search action of the keyboard only hides the keyboard: results follow the typed text. */
class SearchEditorActionListener : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        view.context.inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        // Returning true consumes the action whatever actionId is, so no default handling runs.
        return true
    }

    companion object {
        /**
         * A single stateless instance, exposed to Java as a static field.
         */
        @JvmField
        val instance = SearchEditorActionListener()
    }
}
