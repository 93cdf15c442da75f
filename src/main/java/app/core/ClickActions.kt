package app.core

import android.view.View

/** Runs [action] on a click while [enabled]; a disabled view ignores clicks. */
fun View.setOnClickAction(enabled: Boolean, action: () -> Unit) {
    // A null listener replaces any earlier one, so disabling also clears it.
    setOnClickListener(if (enabled) View.OnClickListener { action() } else null)
}
