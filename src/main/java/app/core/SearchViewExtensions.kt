package app.core

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Fetches the system input method service from any Context, cast to InputMethodManager.
 */
val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
