package app.core

import android.view.View

/** Shows the view, or hides it as gone (or invisible when gone is false). */
fun View.show(visible: Boolean, gone: Boolean = true) = setVisibilityWithDefaults(visible, gone)
