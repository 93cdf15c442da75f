package app.core

import android.text.style.ClickableSpan
import android.view.View

/**
 * Runs its [ClickAction] when the span is clicked and the action is enabled.
 */
class ActionClickableSpan(private val action: ClickAction) : ClickableSpan() {
    override fun onClick(widget: View) {
        // While the action is disabled, a click on the span does nothing.
        if (action.enabled) action.run()
    }
}
