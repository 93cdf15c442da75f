package app.core

import android.view.View

/** Shows the view, or hides it (gone). */
fun View.show(visible: Boolean) = setVisibilityWithDefaults(visible)
